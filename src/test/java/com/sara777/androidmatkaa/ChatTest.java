/*
 * Exercises the chat screens against the test backend. ChatList's rows either open a send-to-all
 * dialog or start a new chat. ChatStart searches users by the typed text and opens ChatScreen for
 * a picked row, and ChatScreen loads and shows one conversation. Replies arrive asynchronously, so
 * tests wait with await before checking toasts, lists or dialogs, and offline() makes requests
 * fail to reach the error paths.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lucky9.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.callbacks.ResponseHandler;
import helpers.ProgressDialog;

public class ChatTest extends BaseTest {

    /**
     * Sends only the key-down half of a key press and returns whether the view consumed it, which
     * the Enter check relies on.
     */
    private static boolean key(View v, int code) {
        return v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void sendToAllSendsTypedMessageAndStartChatOpensSearch() {
        loginAs(M);
        // With this user added, the backend reports exactly one recipient in the toast below.
        backend.addUser("9000000002", "Ravi", "pw", "0");
        ChatList list = open(ChatList.class, null);
        row(list, 1).performClick();
        AlertDialog d = dialog();
        EditText message = d.findViewById(R.id.message);
        message.setText("Hello all");
        d.findViewById(R.id.submit).performClick();
        // The dialog closes only after the server replies, so the request is read after that.
        await(() -> !d.isShowing());
        assertEquals("Hello all", backend.last("send_to_all").get("message"));
        assertEquals("Sent to 1 users", toast());

        row(list, 1).performClick();
        AlertDialog cancelled = dialog();
        cancelled.findViewById(R.id.cancel).performClick();
        assertFalse(cancelled.isShowing());

        // Row 0 starts a new chat, and its intent must carry FLAG_ACTIVITY_NEW_TASK.
        Intent i = go(list, row(list, 0), ChatStart.class);
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void refusedSendToAllKeepsDialogOpen() {
        // There is no login here, so the server refuses the send with Session expired, and the
        // dialog must stay open for another try.
        ChatList list = open(ChatList.class, null);
        row(list, 1).performClick();
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.message)).setText("Hi");
        d.findViewById(R.id.submit).performClick();
        await(() -> "Session expired".equals(toast()));
        assertTrue(d.isShowing());
    }

    @Test
    public void searchFillsListAndRowOpensChat() {
        loginAs(M);
        backend.addUser("9000000002", "Ravi #1", "pw", "0");
        backend.addUser("9000000003", "Ravi Kumar", "pw", "0");
        ChatStart s = open(ChatStart.class, null);
        s.searchInput.append("rav");
        key(s.searchInput, KeyEvent.KEYCODE_I);
        s.searchInput.append(" #");
        assertEquals("ravi #", s.searchInput.getText().toString());
        assertEquals(View.GONE, s.loadingView.getVisibility());
        // Only Enter key-down starts the search and shows loadingView. Key-up Enter is consumed
        // too, but it must not open a second progress dialog.
        assertTrue(key(s.searchInput, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, s.loadingView.getVisibility());
        int shown = ShadowDialog.getShownDialogs().size();
        assertTrue(s.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // "ravi #" matches only the first added user, and once the reply lands the progress dialog
        // is hidden.
        await(() -> s.users.size() == 1);
        assertEquals("9000000002", s.users.get(0).mobile);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // loadingView also holds the result rows, and tapping the first row opens ChatScreen with
        // that user's mobile.
        go(s, rows(s.loadingView).getChildAt(0), ChatScreen.class, "mobile", "9000000002");

        // A reply that is not an array leaves the list as it was.
        new ResponseHandler(s, 7, new ProgressDialog(s)).onResponse("{}");
        assertEquals(1, s.users.size());

        s.findViewById(R.id.back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void searchFailureShowsCheckInternet() {
        ChatStart s = open(ChatStart.class, null);
        // Going offline after the screen opens makes only the search request fail.
        offline();
        s.searchInput.setText("x");
        key(s.searchInput, KeyEvent.KEYCODE_ENTER);
        await(() -> toast() != null);
        assertEquals(s.getString(R.string.txt_check_internet), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chatShowsMessagesAndSwapsViewsForOneSecond() {
        loginAs("9000000002");
        backend.messages.add(new String[]{"9000000002", "9000000001", "Hi there"});
        ChatScreen c = open(ChatScreen.class, new Intent().putExtra("mobile", "9000000001").putExtra("name", "Ravi"));
        assertEquals("Ravi", c.primaryView.getText().toString());
        // Messages are shown as sender: text lines.
        await(() -> c.messages.getText().toString().contains("9000000002: Hi there"));
        assertFalse(c.progressDialog.isShowing());
        // After loading, the secondary view replaces the primary one, and one second later they
        // swap back.
        assertEquals(View.GONE, c.primaryView.getVisibility());
        assertEquals(View.VISIBLE, c.secondaryView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, c.primaryView.getVisibility());
        assertEquals(View.GONE, c.secondaryView.getVisibility());

        c.findViewById(R.id.back).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void chatRequestFailureHidesProgress() {
        offline();
        ChatScreen c = open(ChatScreen.class, new Intent().putExtra("mobile", "9000000001"));
        await(() -> toast() != null);
        assertEquals(c.getString(R.string.txt_check_internet), toast());
        assertFalse(c.progressDialog.isShowing());
    }
}
