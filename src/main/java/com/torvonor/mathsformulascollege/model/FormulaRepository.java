/*
 * Runs a data-source query for one section type and assembles the resulting rows into a
 * FormulaPage. buildPage makes a single pass, comparing each row with the previous one to decide
 * when a new group or section starts. It fills four lists: a flat list of sections, plus per-group
 * lists of sections, start indexes and formulas, all indexed by the same group number.
 */
package com.torvonor.mathsformulascollege.model;

import com.torvonor.mathsformulascollege.chapters.Formula;
import com.torvonor.mathsformulascollege.chapters.FormulaPage;
import com.torvonor.mathsformulascollege.chapters.Section;
import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaRow;
import com.torvonor.mathsformulascollege.model.database.local.access.FormulaDataSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Turns the rows of one section type into a FormulaPage: the rows come ordered by category, then by
 * section position, and each category becomes one group.
 */
public class FormulaRepository {

    private final FormulaDataSource dataSource;

    public FormulaRepository(FormulaDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Observable<FormulaPage> loadPage(int type) {
        // fromCallable defers the query until subscription, and any exception it throws reaches
        // the subscriber as an error.
        return Observable.fromCallable(() -> buildPage(dataSource.findFormulasByType(type)));
    }

    private static FormulaPage buildPage(List<FormulaRow> rows) {
        List<Section> sections = new ArrayList<>();
        List<List<Section>> sectionGroups = new ArrayList<>();
        List<Integer> groupStarts = new ArrayList<>();
        List<List<Formula>> formulaGroups = new ArrayList<>();
        // The current section's formula list is passed to the Section before it is filled, so
        // later rows appended here still show up in that Section; the first row always assigns it,
        // because newGroup is true for that row.
        List<Formula> sectionFormulas = null;
        FormulaRow previous = null;
        for (FormulaRow row : rows) {
            boolean newGroup = previous == null || previous.getCategory() != row.getCategory();
            if (newGroup) {
                // Records where the group begins in the flat sections list; if the first category
                // has 3 sections, the second group's start is 3.
                groupStarts.add(sections.size());
                sectionGroups.add(new ArrayList<>());
                formulaGroups.add(new ArrayList<>());
            }
            int group = sectionGroups.size() - 1;
            List<Section> groupSections = sectionGroups.get(group);
            List<Formula> groupFormulas = formulaGroups.get(group);
            // A new group always opens a new section, even when the section id matches the
            // previous row's.
            if (newGroup || previous.getSectionId() != row.getSectionId()) {
                sectionFormulas = new ArrayList<>();
                // position is the group; startCount is how many formulas of the group come first.
                Section section = Section.builder()
                        .setId(row.getSectionId())
                        .setTitle(row.getSection())
                        .setCategory(row.getCategory())
                        .setCategoryTitle(row.getCategoryTitle())
                        .setFormulas(sectionFormulas)
                        .setNumber(row.getSectionNumber())
                        .setPosition(group)
                        .setStartCount(0)
                        .build()
                        .withStartCount(groupFormulas.size());
                // The same Section object goes into both its group and the flat list.
                groupSections.add(section);
                sections.add(section);
            }
            Formula formula = Formula.builder()
                    .setId(row.getId())
                    .setTitle(row.getTitle())
                    .setLink(row.getLink())
                    .setSection(row.getSectionId())
                    .setSectionTitle(row.getSection())
                    .setSectionPosition(0)
                    .build()
                    .withSectionPosition(groupSections.size() - 1);
            sectionFormulas.add(formula);
            groupFormulas.add(formula);
            previous = row;
        }
        // With no rows, every list in the page is empty.
        return FormulaPage.builder()
                .setSections(sections)
                .setSectionGroups(sectionGroups)
                .setGroupStarts(groupStarts)
                .setFormulaGroups(formulaGroups)
                .build();
    }
}
