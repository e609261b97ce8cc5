/*
 * Callback that adapters call with the adapter position of a tapped row.
 */
package com.torvonor.mathsformulascollege.view.adapter;

/**
 * Told the adapter position of a tapped row.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
