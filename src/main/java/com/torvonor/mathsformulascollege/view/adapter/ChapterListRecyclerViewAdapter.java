/*
 * Lists a section's formulas as one TextView row each and reports taps by adapter position to an
 * optional listener. The list is kept as passed rather than copied, so changes made to it later
 * show only after a notify call.
 */
package com.torvonor.mathsformulascollege.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.chapters.Formula;

import java.util.List;

/**
 * The formulas of one section, a row each showing the formula's title.
 */
public class ChapterListRecyclerViewAdapter extends RecyclerView.Adapter<ChapterListRecyclerViewAdapter.ViewHolder> {

    private final List<Formula> formulas;
    private OnItemClickListener listener;

    public ChapterListRecyclerViewAdapter(List<Formula> formulas) {
        this.formulas = formulas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the item_formula layout must itself be a TextView. The cast fails otherwise,
        // and the holder uses that root as its title.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_formula, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(formulas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return formulas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView itemView) {
            super(itemView);
            title = itemView;
            // The position is read when the row is tapped, not when it is bound, so it stays right
            // after rows move. It is RecyclerView.NO_POSITION (-1) while the data is changing
            // before the next layout, and the listener receives that value too.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
