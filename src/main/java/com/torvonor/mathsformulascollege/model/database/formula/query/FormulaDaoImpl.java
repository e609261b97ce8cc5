/*
 * Runs one SQL query that joins each formula to its section and to that section's category, keeps
 * only rows whose section has the requested type, and turns each cursor row into a FormulaRow. The
 * statement comes from Room's pool. It is bound and run against the database the instance holds,
 * then read column by column. The cursor is closed and the statement released whether or not
 * reading succeeds. FormulaRepositoryImpl reaches this class through the FormulaDao interface.
 */
package com.torvonor.mathsformulascollege.model.database.formula.query;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FormulaDaoImpl implements FormulaDao {

    private final RoomDatabase database;

    public FormulaDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<FormulaRow> findFormulasByType(int type) {
        // Aliases give every selected column a distinct name, and the cursor lookups below depend
        // on those names: the formula keeps id, title and link, the section's title comes back as
        // section, and the category's position comes back as position. Rows sort by category id,
        // then by section position.
        final String sql = "select f.id, f.title, f.link, s.id as section_id, s.number as section_number, s.title as section," +
                " s.position as section_position, s.category as category, c.title as category_title," +
                " c.position from formula f inner join section s on f.section = s.id, category c on s.category = c.id where s.type = ?" +
                " order by category asc, section_position asc";
        // The 1 is the number of bind arguments, matching the single ? placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // Bind indexes start at 1, and the type fills the s.type placeholder.
        _statement.bindLong(_argIndex, type);
        final Cursor _cursor = database.query(_statement);
        try {
            // Indexes are looked up by alias once, before the loop, so a name missing from the
            // select list throws here instead of reading the wrong column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("section_id");
            final int _cursorIndexOfSectionNumber = _cursor.getColumnIndexOrThrow("section_number");
            final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
            final int _cursorIndexOfSectionPosition = _cursor.getColumnIndexOrThrow("section_position");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfCategoryTitle = _cursor.getColumnIndexOrThrow("category_title");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            // The list is presized to the row count; no matching rows gives an empty list, not
            // null.
            final List<FormulaRow> _result = new ArrayList<FormulaRow>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FormulaRow _item;
                _item = new FormulaRow();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpLink;
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                _item.setLink(_tmpLink);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                _item.setSectionId(_tmpSectionId);
                final int _tmpSectionNumber;
                _tmpSectionNumber = _cursor.getInt(_cursorIndexOfSectionNumber);
                _item.setSectionNumber(_tmpSectionNumber);
                final String _tmpSection;
                _tmpSection = _cursor.getString(_cursorIndexOfSection);
                _item.setSection(_tmpSection);
                final int _tmpSectionPosition;
                _tmpSectionPosition = _cursor.getInt(_cursorIndexOfSectionPosition);
                _item.setSectionPosition(_tmpSectionPosition);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final String _tmpCategoryTitle;
                _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
                _item.setCategoryTitle(_tmpCategoryTitle);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
