/*
 * User search screen. ChatSearchKeyListener fills users, and the inline adapter shows each user as
 * a three-line TextView tagged with its ChatUser. The screen itself is the click listener of every
 * row, and a tap opens ChatScreen with that user's mobile and name.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import app.clicks.ChatSearchKeyListener;
import app.clicks.ChatUser;
import app.clicks.ClickHandler;

import helpers.InputHelper;

/**
 * Searches users by name; a tapped row opens the conversation with that user.
 */
public class ChatStart extends Screen implements View.OnClickListener {

	public EditText searchInput;
	// The result list, shown once a search starts.
	public RecyclerView loadingView;
	/**
	 * The adapter reads this list directly, so changes to it show only after a notify call on
	 * adapter.
	 */
	public ArrayList<ChatUser> users = new ArrayList<>();
	public RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
		@Override
		public int getItemCount() {
			return users.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Rows are bare TextViews built in code; no layout is inflated.
			return new Row(new TextView(parent.getContext()));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ChatUser user = users.get(position);
			TextView text = ((Row) holder).text;
			text.setText(user.name + "\n" + user.mobile + "\n" + user.lastMessage);
			// The tag carries the user to onClick, so one listener serves all rows.
			text.setTag(user);
			text.setOnClickListener(ChatStart.this);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show(R.layout.chat_start);
		on(R.id.back, new ClickHandler(this, 3));
		searchInput.setOnKeyListener(new ChatSearchKeyListener(this));
		// Gives loadingView a layout manager before the adapter is attached; without one,
		// RecyclerView lays out no rows.
		InputHelper.setLayoutManager(1, loadingView);
		loadingView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Every bound row has its ChatUser tag set, so this cast matches.
		ChatUser user = (ChatUser) v.getTag();
		startActivity(new Intent(this, ChatScreen.class).putExtra("mobile", user.mobile).putExtra("name", user.name));
	}

	static final class Row extends RecyclerView.ViewHolder {
		final TextView text;

		Row(TextView text) {
			super(text);
			this.text = text;
		}
	}
}
