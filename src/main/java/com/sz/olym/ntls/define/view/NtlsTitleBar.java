/*
 * Builds a title bar from XML attributes. All three constructors funnel into initAttributes. It
 * reads whether to show the left button, left text, right button, right text and title, along with
 * their texts and background resources. It then inflates layout_title_bar, applies those settings
 * to its children and inserts the result as this layout's first child. After construction only
 * setTitle changes the bar.
 */
package com.sz.olym.ntls.define.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sz.olym.ntls.R;

public class NtlsTitleBar extends LinearLayout {


    private Boolean showLeftButton;
    private int leftButtonBackground;

    private Boolean showLeftText;
    private String leftText;

    private Boolean showRightButton;
    private int rightButtonBackground;

    private Boolean showRightText;
    private String rightText;

    private Boolean showTitle;
    private String titleText;

    private int barBackground;

    private TextView titleView;

    public NtlsTitleBar(Context context) {
        // Delegates with null attributes and style 0, so every construction path runs
        // initAttributes.
        this(context,null);
    }

    public NtlsTitleBar(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NtlsTitleBar(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }



    public void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NtlsTitleBar);

        showLeftButton = a.getBoolean(R.styleable.NtlsTitleBar_showLeftButton, false);
        // -1 marks a missing resource; each background is applied below only when it differs from
        // -1.
        leftButtonBackground = a.getResourceId(R.styleable.NtlsTitleBar_leftButtonBackground, -1);

        showLeftText = a.getBoolean(R.styleable.NtlsTitleBar_showLeftText, false);
        // Without the attribute leftText stays null, which later shows as empty text; the right
        // text and title work the same way.
        if (a.hasValue(R.styleable.NtlsTitleBar_leftText))
            leftText = a.getString(R.styleable.NtlsTitleBar_leftText);


        showRightButton = a.getBoolean(R.styleable.NtlsTitleBar_showRightButton, false);
        rightButtonBackground = a.getResourceId(R.styleable.NtlsTitleBar_rightButtonBackground, -1);

        showRightText = a.getBoolean(R.styleable.NtlsTitleBar_showRightText, false);
        if (a.hasValue(R.styleable.NtlsTitleBar_rightText))
            rightText = a.getString(R.styleable.NtlsTitleBar_rightText);

        showTitle = a.getBoolean(R.styleable.NtlsTitleBar_showBarTitle, false);
        if (a.hasValue(R.styleable.NtlsTitleBar_barTitle))
            titleText = a.getString(R.styleable.NtlsTitleBar_barTitle);

        barBackground = a.getResourceId(R.styleable.NtlsTitleBar_barBackground, -1);

        // Recycled only after every attribute has been copied into fields.
        a.recycle();


        // Inflated without a parent and attached through addView at index 0, so it comes ahead of
        // any other children of this bar.
        View view = View.inflate(getContext(), R.layout.layout_title_bar, null);
        Button leftButton = view.findViewById(R.id.toolbar_left_btn);
        TextView leftTextView = view.findViewById(R.id.toolbar_left_tv);

        titleView = view.findViewById(R.id.toolbar_title_tv);
        Button rightButton = view.findViewById(R.id.toolbar_right_btn);
        TextView rightTextView = view.findViewById(R.id.toolbar_right_tv);

        RelativeLayout contentRlyt = view.findViewById(R.id.toolbar_content_rlyt);

        // These checks only switch parts to VISIBLE; a part whose flag is false keeps the
        // visibility declared in layout_title_bar.
        if (showLeftButton) {
            leftButton.setVisibility(View.VISIBLE);
        }
        if (showLeftText) {
            leftTextView.setVisibility(View.VISIBLE);
        }
        if (showRightButton) {
            rightButton.setVisibility(View.VISIBLE);
        }
        if (showRightText) {
            rightTextView.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            titleView.setVisibility(View.VISIBLE);

        }

        leftTextView.setText(leftText);
        rightTextView.setText(rightText);
        titleView.setText(titleText);

        if (leftButtonBackground != -1) {
            leftButton.setBackgroundResource(leftButtonBackground);
        }
        if (rightButtonBackground != -1) {
            rightButton.setBackgroundResource(rightButtonBackground);
        }
        if (barBackground != -1) {
            contentRlyt.setBackgroundResource(barBackground);
        }
        addView(view, 0);

    }

    /**
     * Changes only the text, so the title stays as layout_title_bar declares it unless
     * showBarTitle was true.
     */
    public void setTitle(String title) {
        // titleView is assigned during construction; the check only matters if the layout has no
        // toolbar_title_tv.
        if (titleView != null) {
            titleView.setText(title);
        }
    }





}
