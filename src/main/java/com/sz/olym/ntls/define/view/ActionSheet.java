/*
 * Builds an option sheet entirely in code when the fragment's view is created, attaches it
 * straight onto the window's decor view, and takes it off again when the view is destroyed.
 * Showing and dismissing are posted to the main looper and guarded by the dismissed flag, so
 * repeated calls are ignored until the state flips. Callers configure one instance through
 * ActionSheetBuilder and get it back from show; the listener hears the chosen index on an item
 * click and receives onDismiss later.
 */
package com.sz.olym.ntls.define.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A sheet of option buttons over the bottom of the screen, with a cancel button under them. It
 * lives as a fragment without a container: its view is laid over the activity's content.
 */
public class ActionSheet extends Fragment {

    /**
     * onItemSelected fires at once from the item click, while onDismiss fires later from
     * onDestroyView, so an item pick gives onItemSelected first and then onDismiss with isCancel
     * false.
     */
    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onItemSelected(ActionSheet actionSheet, int index);
    }

    /**
     * The decor view the sheet is attached to; set in onCreateView and used again in onDestroyView
     * to post the removal.
     */
    ViewGroup container;
    View sheetView;
    private String cancelTitle;
    /**
     * With the default empty array the sheet shows only the cancel button.
     */
    private String[] items = new String[0];
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    /**
     * Stays true for the cancel button and an outside touch; only an item click clears it.
     */
    private boolean isCancel = true;
    /**
     * Starts true so the first show is let through; show sets it false and dismiss sets it true,
     * each returning early when the flag is already in its target state.
     */
    private boolean dismissed = true;

    /**
     * Both factories return a builder that owns a fresh ActionSheet bound to the given fragment
     * manager.
     */
    public static ActionSheetBuilder create(Context context, FragmentManager fragmentManager) {
        return new ActionSheetBuilder(fragmentManager);
    }

    public static ActionSheetBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new ActionSheetBuilder(fragmentManager);
    }

    public void show(FragmentManager manager, String tag) {
        // A second show while the sheet is pending or visible does nothing.
        if (!dismissed) {
            return;
        }
        dismissed = false;
        // Posted to the main looper with the manager and tag, so the fragment work happens on the
        // main thread on a later pass of its loop, whichever thread called show.
        new Handler(Looper.getMainLooper()).post(new FragmentAddTask(this, manager, tag));
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        // Set before posting, so a later dismiss from the cancel button and then the background
        // within the same frame does nothing.
        dismissed = true;
        new Handler(Looper.getMainLooper()).post(new FragmentRemoveTask(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Context context = requireContext();
        // The decor view is the window's root, so the sheet is laid over everything in the window.
        container = (ViewGroup) requireActivity().getWindow().getDecorView();
        FrameLayout background = new FrameLayout(context);
        // Translucent black (alpha 0x88) dims what lies under the sheet; taps on it count as
        // outside touches.
        background.setBackgroundColor(0x88000000);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside touches close the sheet only when the builder allowed it; isCancel stays
                // true for onDismiss.
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.length; i++) {
            // Copied to a final local so each button's listener reports its own index.
            final int index = i;
            panel.addView(button(context, items[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before dismiss so onDismiss, called later from onDestroyView,
                    // reports false.
                    isCancel = false;
                    dismiss();
                    if (listener != null) {
                        listener.onItemSelected(ActionSheet.this, index);
                    }
                }
            }));
        }
        panel.addView(button(context, cancelTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        // WRAP_CONTENT height with BOTTOM gravity pins the panel to the bottom, leaving the rest
        // of the background as the dimmed outside area.
        background.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        sheetView = background;
        // Attached here rather than returned: super returns no view unless a layout id was given
        // to the Fragment constructor.
        container.addView(sheetView);
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    private static Button button(Context context, String title, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(title);
        button.setOnClickListener(onClick);
        return button;
    }

    @Override
    public void onDestroyView() {
        // Removal of the sheet view is deferred through a post on the decor view; the listener is
        // told right after.
        container.post(new ViewRemoveTask(this));
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
        super.onDestroyView();
    }

    public static class ActionSheetBuilder {
        private final FragmentManager fragmentManager;
        /**
         * Each builder owns exactly one sheet; the setters write straight into its private fields.
         */
        private final ActionSheet sheet = new ActionSheet();
        /**
         * Used when setTag is not called.
         */
        private String tag = "actionSheet";

        ActionSheetBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public ActionSheetBuilder setCancelButtonTitle(String title) {
            sheet.cancelTitle = title;
            return this;
        }

        public ActionSheetBuilder addItems(String[] titles) {
            return setOtherButtonTitles(titles);
        }

        public ActionSheetBuilder setOtherButtonTitles(String[] titles) {
            // The array is stored as given, not copied, and its order becomes the item indexes 0,
            // 1, 2 and so on.
            sheet.items = titles;
            return this;
        }

        public ActionSheetBuilder setCancelableOnTouchOutside(boolean cancelable) {
            sheet.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public ActionSheetBuilder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheetBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Returns the same sheet so the caller can dismiss it later.
         */
        public ActionSheet show() {
            sheet.show(fragmentManager, tag);
            return sheet;
        }
    }
}
