package com.torvonor.mathsformulascollege.chapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class Section extends SectionWithStart {
    Section(int id, String title, int category, String categoryTitle, List<Formula> formulas,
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
        // Field order must match createFromParcel exactly: id, title, level, subtitle, formulas,
        // then the three ints.
        dest.writeInt(getId());
        dest.writeString(getTitle());
        dest.writeInt(getLevel());
        dest.writeString(getSubtitle());
        dest.writeList(getFormulas());
        dest.writeInt(getFirstIndex());
        dest.writeInt(getLastIndex());
        dest.writeInt(getFormulaCount());
    }

    public static final Parcelable.Creator<Section> CREATOR
            = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.<Formula>readArrayList(Section2.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

}
