package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lucky9.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.clicks.MainBulkClickListener;

/** Ten inputs, one per digit, under an open and a close tab. */
public class main_bulk extends Screen {
    public TextView firstTab, secondTab, betCountText, totalAmountText;
    public EditText inputField0, inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7, inputField8, inputField9;
    public View submitBar;
    public ArrayList<String> betNumbers = new ArrayList<>(), betAmounts = new ArrayList<>(), betTypes = new ArrayList<>();
    public String openFlag;
    public int selectedTab, totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.main_bulk);
        openFlag = extra("open_av");
        on(R.id.game6, new MainBulkClickListener(this, 0));
        on(R.id.firstTab, new MainBulkClickListener(this, 1));
        on(R.id.secondTab, new MainBulkClickListener(this, 2));
        on(R.id.game3, new MainBulkClickListener(this, 3));
        on(R.id.session2, new ClickHandler(21, this));
    }

    /** Reopens this screen for the given game, with the same market, list and timing. */
    public void openGame(String game) {
        startActivity(new Intent(getIntent()).putExtra("game", game));
        finish();
    }

    /** Session "1" or "2" selects the first or second tab, as the tabs themselves do. */
    public void changeSession(String session) {
        new MainBulkClickListener(this, Integer.parseInt(session)).onClick(null);
    }
}
