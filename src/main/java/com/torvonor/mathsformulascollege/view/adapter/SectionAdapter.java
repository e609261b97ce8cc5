/*
 * Lists the sections of one type, one row each: the number and title above the category's title.
 * Taps are reported to an optional listener by adapter position. The list starts empty, so no rows
 * show until setSections replaces it as a whole.
 */
package com.torvonor.mathsformulascollege.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.chapters.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of one type: each row shows "(number)  title", or the bare title for number -1,
 * above its category's title.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private List<Section> sections = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * type is the section type whose sections the rows show.
     */
    public SectionAdapter(Context context, int type) {
        inflater = LayoutInflater.from(context);
    }

    public void setSections(List<Section> sections) {
        // The list is kept as passed. notifyDataSetChanged rebinds every row without change
        // animations.
        this.sections = sections;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Section section = sections.get(position);
        // Number -1 marks a section shown without a number. For example, number -1 with title
        // Basic Identities shows Basic Identities, while number 2 with Progressions shows "(2)
        // Progressions" with two spaces.
        if (section.getNumber() == -1) {
            holder.title.setText(section.getTitle());
        } else {
            // String.format uses the default locale, so the digits follow the device's locale.
            holder.title.setText(String.format("(%d)  %s", section.getNumber(), section.getTitle()));
        }
        holder.subtitle.setText(section.getCategoryTitle());
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            // The position is read at tap time so it follows rows that move. It can be -1
            // (NO_POSITION) while the data is changing.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
