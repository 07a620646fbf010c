/*
 * Shows each String[] as the first two entries of a two-line list row. The adapter reads the
 * caller's list directly, so callers append to that list and then call notifyDataSetChanged.
 */
package com.bravonia.annuseducation;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Two lines of text a row; a tap on a row goes to the listener, if any. */
public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<String[]> rows;
  private final View.OnClickListener listener;

  public RowAdapter(List<String[]> rows, View.OnClickListener listener) {
    this.rows = rows;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View row = LayoutInflater.from(parent.getContext())
        .inflate(android.R.layout.simple_list_item_2, parent, false);
    // ViewHolder is abstract, so an empty anonymous subclass is enough here.
    return new RecyclerView.ViewHolder(row) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(rows.get(position)[0]);
    ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(rows.get(position)[1]);
    // One listener serves every row and receives the row view, which callers map back to a
    // position. With a null listener, rows take no taps.
    if (listener != null) holder.itemView.setOnClickListener(listener);
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }
}
