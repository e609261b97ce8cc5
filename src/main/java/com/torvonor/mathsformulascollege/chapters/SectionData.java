/*
 * Makes a section, with its category, its formulas and three counters, Parcelable so it can be put
 * in a Bundle or an intent. writeToParcel and the CREATOR's createFromParcel mirror each other
 * field by field. The formula list goes out with writeList and comes back through readArrayList,
 * which rebuilds each element with that element's own creator.
 */
package com.torvonor.mathsformulascollege.chapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class SectionData extends SectionWithStart {
    SectionData(int id, String title, int category, String categoryTitle, List<Formula> formulas,
                int number, int position, int startCount) {
        super(id, title, category, categoryTitle, formulas, number, position, startCount);
    }

    @Override
    public int describeContents() {
        // 0 means the section holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match createFromParcel exactly: id, title, category, categoryTitle,
        // formulas, then the three ints.
        dest.writeInt(getId());
        dest.writeString(getTitle());
        dest.writeInt(getCategory());
        dest.writeString(getCategoryTitle());
        // writeList writes each element together with a type tag, so every formula in the list
        // must be a type that Parcel can write, such as a Parcelable.
        dest.writeList(getFormulas());
        dest.writeInt(getNumber());
        dest.writeInt(getPosition());
        dest.writeInt(getStartCount());
    }

    public static final Parcelable.Creator<SectionData> CREATOR
            = new Parcelable.Creator<SectionData>() {
        @Override
        public SectionData createFromParcel(Parcel in) {
            // readArrayList needs a class loader that can find the formula classes. It is given
            // the loader of Section, which belongs to the app's own package.
            return new SectionData(
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.<Formula>readArrayList(Section.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public SectionData[] newArray(int size) {
            return new SectionData[size];
        }
    };

}
