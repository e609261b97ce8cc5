/*
 * Concrete, parcelable formula page. writeToParcel writes the four lists in a fixed order, and
 * CREATOR reads them back in that same order into a new instance, so the two sequences must stay
 * aligned whenever a list is added or moved.
 */
package com.torvonor.mathsformulascollege.chapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class FormulaMemory extends FormulaMemoryValue {
    FormulaMemory(List<List<Formula>> formulas, List<Section> sections,
                  List<List<Section>> sectionCategories, List<Integer> positions) {
        super(formulas, sections, sectionCategories, positions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is formula groups, sections, section groups, group starts. createFromParcel
        // reads its four constructor arguments in exactly this order.
        dest.writeList(getFormulaGroups());
        dest.writeList(getSections());
        dest.writeList(getSectionGroups());
        dest.writeList(getGroupStarts());
    }

    public static final Parcelable.Creator<FormulaMemory> CREATOR
            = new Parcelable.Creator<FormulaMemory>() {
        @Override
        public FormulaMemory createFromParcel(Parcel in) {
            // Each list is read with FormulaPage's class loader, so the Parcelable Formula and
            // Section elements inside can be recreated.
            return new FormulaMemory(
                    in.readArrayList(FormulaPage.class.getClassLoader()),
                    in.<Section>readArrayList(FormulaPage.class.getClassLoader()),
                    in.readArrayList(FormulaPage.class.getClassLoader()),
                    in.<Integer>readArrayList(FormulaPage.class.getClassLoader()));
        }

        @Override
        public FormulaMemory[] newArray(int size) {
            return new FormulaMemory[size];
        }
    };

}
