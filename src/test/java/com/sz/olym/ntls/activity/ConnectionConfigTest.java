/*
 * Exercises connection configs end to end. They are added from Main through the NtlsConfig form,
 * then selected, edited and deleted through the swipe menu on Main's list. Form validation and the
 * NtlsActivity list are tested as well. Helpers read the NtlsDao table directly (stored, selected,
 * titles), so each UI action is compared with what was persisted, in storage order. The add and
 * edit steps hand the form's result code back to Main by hand and idle the looper, because
 * Robolectric does not deliver activity results itself.
 */
package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvenia.smw.keymanager.sdk.engine.PMContentProvider;
import com.sz.olym.greendao.dao.NtlsDao;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.model.ConnectionConfig;
import app.security.AccountPrefs;
import host.AppHost;
import host.server.KeyServer;

/** Connection configs through Main's list, its swipe menu and NtlsConfig's form. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionConfigTest {
    private KeyServer server;

    @Before
    public void startProvider() throws Exception {
        // The provider comes first so the SDK can start, then a server with no accounts whose URL
        // is stored as the key server.
        Robolectric.setupContentProvider(PMContentProvider.class);
        server = KeyServer.startTrusted(Map.of());
        AccountPrefs.getInstance().updateIbcServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static List<ConnectionConfig> stored() {
        // Opens a new NtlsDao on each call and returns every row in the order queryAll gives.
        return new NtlsDao(RuntimeEnvironment.getApplication()).queryAll();
    }

    /** Fills NtlsConfig's form (a null value leaves the field as it is) and taps save. */
    private static NtlsConfigActivity submitForm(Intent intent, String alias, String server, String port) {
        NtlsConfigActivity form = Robolectric.buildActivity(NtlsConfigActivity.class, intent).setup().get();
        // values and ids run in parallel, with index 0 for alias, 1 for server and 2 for port. A
        // null skips that field, so an edit form keeps its prefilled text.
        String[] values = {alias, server, port};
        int[] ids = {R.id.ntls_alias_layout, R.id.ntls_server_layout, R.id.ntls_port_layout};
        for (int i = 0; i < ids.length; i++) {
            if (values[i] != null) {
                ((NtlsLinearLayout) form.findViewById(ids[i])).setContentText(values[i]);
            }
        }
        form.findViewById(R.id.ntls_submit_button).performClick();
        return form;
    }

    /** Main's add button, then the form; its result goes back to Main. */
    private static void add(MainActivity main, String alias, String server, String port) {
        main.findViewById(R.id.add_ntls_button).performClick();
        // Main starts the form for a result, so the Intent is read from the for-result record.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        NtlsConfigActivity form = submitForm(intent, alias, server, port);
        // The form only finishes when its input passed every check and was saved.
        assertTrue(form.isFinishing());
        // Only the form's result code goes back, with no data Intent.
        shadowOf(main).receiveResult(intent, shadowOf(form).getResultCode(), null);
        // Runs queued main-looper work so the list reflects the result before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** Shows the swipe menu of a row (as a left swipe does) and taps its button. */
    private static void swipeMenu(MainActivity main, int row, int button) {
        // Opens a row's menu without a gesture. The row's child 1 holds the menu buttons, which
        // these tests use as 0 to set the default, 1 to edit and 2 to delete.
        main.configListView.showMenu(row, true);
        ViewGroup rowView = (ViewGroup) main.configListView.getChildAt(row);
        ((ViewGroup) rowView.getChildAt(1)).getChildAt(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Joins the titles of rows whose selected flag is true, in storage order.
     */
    private static String selected() {
        List<String> titles = new ArrayList<>();
        for (ConnectionConfig c : stored()) {
            if (c.getSelected()) {
                titles.add(c.getTitle());
            }
        }
        return String.join(",", titles);
    }

    private static String titles() {
        List<String> titles = new ArrayList<>();
        for (ConnectionConfig c : stored()) {
            titles.add(c.getTitle());
        }
        return String.join(",", titles);
    }

    @Test
    public void addedConfigsShowInMainAndSurviveARestart() {
        MainActivity main = openMain();
        add(main, "office", "vpn.local", "8443");
        add(main, "home", "home.local", "443");

        assertTrue(AppHost.describe(main), AppHost.describe(main).contains("office"));
        assertTrue(AppHost.describe(main).contains("home"));
        // The first config added becomes the selected one, and adding the second does not move the
        // selection.
        assertEquals("office", selected());
        ConnectionConfig office = stored().get(0);
        assertEquals("vpn.local", office.getHost());
        // The port is stored as an Integer, hence the unboxing cast.
        assertEquals(8443, (int) office.getPort());

        // A second Main instance reads the same database, which plays the restart.
        MainActivity restarted = openMain();
        ShadowLooper.idleMainLooper();
        assertEquals(2, restarted.configListView.getAdapter().getCount());
        assertTrue(AppHost.describe(restarted).contains("home"));
    }

    @Test
    public void swipeMenuSetsDefaultEditsAndDeletesAfterConfirm() {
        MainActivity main = openMain();
        add(main, "office", "vpn.local", "8443");
        add(main, "home", "home.local", "443");

        // Button 0 on row 1 makes home the only selected config.
        swipeMenu(main, 1, 0);
        assertEquals("home", selected());

        swipeMenu(main, 0, 1);
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        // The edit Intent carries a boolean extra that tells the form to edit instead of add.
        assertTrue(edit.getBooleanExtra("Ntls_Config_Edit_Data", false));
        // A null server keeps the stored host, so only the alias and the port change.
        NtlsConfigActivity form = submitForm(edit, "office2", null, "9443");
        shadowOf(main).receiveResult(edit, shadowOf(form).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        // Editing keeps both the row order and the row count.
        assertEquals("office2,home", titles());
        assertEquals(9443, (int) stored().get(0).getPort());
        assertTrue(AppHost.describe(main).contains("office2"));

        // Button 2 on row 1 deletes home, the selected config, but only after the dialog. Until
        // POSITIVE is clicked, two rows are still stored.
        swipeMenu(main, 1, 2);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, stored().size());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Once the selected config is deleted, the selection moves to the remaining office2.
        assertEquals("office2", selected());
        assertEquals(1, stored().size());
        assertEquals(1, main.configListView.getAdapter().getCount());
    }

    @Test
    public void deletingAnUnselectedConfigKeepsTheSelection() {
        MainActivity main = openMain();
        add(main, "office", "vpn.local", "8443");
        add(main, "home", "home.local", "443");
        add(main, "lab", "lab.local", "443");
        // Makes home, row 1, the selected config, so the delete below targets the unselected lab
        // at row 2.
        swipeMenu(main, 1, 0);

        swipeMenu(main, 2, 2);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("office,home", titles());
        assertEquals("home", selected());
    }

    @Test
    public void formShowsItsMessagesAndSavesNothingForMissingOrBadFields() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NtlsConfigActivity.class);
        // Each case empties or breaks one field. The last case has a non-numeric port and expects
        // the same message as an empty one.
        String[][] cases = {{"", "vpn.local", "443"}, {"a", "", "443"}, {"a", "vpn.local", ""}, {"a", "vpn.local", "44x"}};
        // messages runs parallel to cases, one expected toast per case.
        int[] messages = {R.string.ntls_alias_must_set_string, R.string.ntls_sever_must_set_string,
                R.string.ntls_port_must_set_string, R.string.ntls_port_must_set_string};
        for (int i = 0; i < cases.length; i++) {
            Activity form = submitForm(intent, cases[i][0], cases[i][1], cases[i][2]);
            assertEquals(form.getString(messages[i]), ShadowToast.getTextOfLatestToast());
            // On every failure the form stays open and nothing is written.
            assertFalse(form.isFinishing());
        }
        assertTrue(stored().isEmpty());
    }

    @Test
    public void ntlsScreenAddsAndEditsInPlace() {
        NtlsActivity list = Robolectric.buildActivity(NtlsActivity.class).setup().get();
        list.findViewById(R.id.add_ntls_button).performClick();
        // NtlsActivity starts the form with a plain start and not for a result, so the Intent
        // comes from getNextStartedActivity.
        submitForm(shadowOf(list).getNextStartedActivity(), "lab", "lab.local", "443");

        // A rebuilt list reads the new row from storage.
        list = Robolectric.buildActivity(NtlsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The row view comes from the adapter and is passed to performItemClick, which fires the
        // list's item-click listener for position 0.
        View row = list.configListView.getAdapter().getView(0, null, list.configListView);
        list.configListView.performItemClick(row, 0, 0);
        // Only the alias changes here, while the server and the port keep their stored values.
        submitForm(shadowOf(list).getNextStartedActivity(), "lab2", null, null);
        // The edit replaced the row in place and left one row, titled lab2.
        assertEquals("lab2", titles());
    }
}
