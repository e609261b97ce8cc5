/*
 * Empty marker interface extended by view contracts such as ChapterListView.
 */
package com.torvonor.mathsformulascollege.view;

public interface BaseView {
}
