/*
 * Gives the app read-only lists of study content from the bundled SQLite file that DatabaseHelper
 * manages. The expected order is the constructor, then createDataBase to copy the file in place
 * when it is missing, then openDataBase to get the readable handle; both return this so the calls
 * can be chained. Each query method walks its table with a cursor, copies each row into a new
 * model object by column position, and closes the cursor in finally. Before openDataBase the
 * database field is null, so a query call fails inside its try block and returns an empty list.
 */
package com.dravetix.learnkoreantopik.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dravetix.learnkoreantopik.model.Lesson;
import com.dravetix.learnkoreantopik.model.Question;
import com.dravetix.learnkoreantopik.model.Word;

import java.io.IOException;
import java.util.ArrayList;

public class DatabaseAdapter {
    private final Context context;

    private DatabaseHelper helper;
    /**
     * Set only by openDataBase; every query method reads through it.
     */
    private SQLiteDatabase database;

    public DatabaseAdapter(Context context) {
        this.context = context;
        helper = new DatabaseHelper(context);
    }

    /**
     * An IOException is logged and rethrown as an unchecked Error, so callers need no try block.
     */
    public DatabaseAdapter createDataBase() {
        try {
            helper.createDataBase();
        } catch (IOException e) {
            Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }

        return this;
    }

    /**
     * helper.openDataBase opens the file directly. helper.close then closes that handle along with
     * any handle the helper already held, and getReadableDatabase reopens the file through
     * SQLiteOpenHelper; that last handle is the one kept. An SQLException is logged and rethrown
     * unchanged.
     */
    public DatabaseAdapter openDataBase() {
        try {
            helper.openDataBase();
            helper.close();
            database = helper.getReadableDatabase();
        } catch (SQLException sqle) {
            Log.e("DataAdapter", "open >>" + sqle.toString());
            throw sqle;
        }
        return this;
    }

    //close the connection
    public void close() {
        helper.close();
    }

    public ArrayList<Word> getGrammarInfos() {
        ArrayList<Word> grammarInfors = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The selection is the bare column ID, so SQLite keeps only rows whose ID evaluates
            // true, which leaves out NULL or zero IDs; no ordering is requested. Columns map by
            // position: ID to word, Label to meaning, Infor to example, Type to pronunciation and
            // Label_En to category.
            cursor = database.query("GramInfor", new String[]{"ID", "Label", "Infor", "Type", "Label_En"}, "ID",null,null,null,null);
            if (cursor.moveToFirst()) {
                do {
                    Word grammarInfo = new Word();
                    grammarInfo.setWord(cursor.getString(0));
                    grammarInfo.setMeaning(cursor.getString(1));
                    // Newlines become <br/> so the text can be shown as HTML. A NULL Infor makes
                    // replace throw, and the generic catch below then prints the trace and returns
                    // only the rows read so far.
                    grammarInfo.setExample(cursor.getString(2).replace("\n", "<br/>"));
                    grammarInfo.setPronunciation(cursor.getString(3));
                    grammarInfo.setCategory(cursor.getString(4));
                    grammarInfors.add(grammarInfo);
                } while (cursor.moveToNext());
            }

        } catch (SQLException mSQLException) {
            // SQL errors reach the caller, while any other exception is printed and swallowed.
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return grammarInfors;
    }

    public ArrayList<Lesson> getTopikTests() {
        ArrayList<Lesson> topikTests = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The seven columns are read back by position into the Lesson fields of the same
            // names, final_answer into correctAnswer.
            cursor = database.query("topik_test", new String[]{"id", "question", "answer1", "answer2", "answer3", "answer4", "final_answer"}, "id", null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    Lesson topikTest = new Lesson();
                    topikTest.setId(cursor.getString(0));
                    topikTest.setQuestion(cursor.getString(1));
                    topikTest.setAnswer1(cursor.getString(2));
                    topikTest.setAnswer2(cursor.getString(3));
                    topikTest.setAnswer3(cursor.getString(4));
                    topikTest.setAnswer4(cursor.getString(5));
                    topikTest.setCorrectAnswer(cursor.getString(6));
                    topikTests.add(topikTest);
                } while (cursor.moveToNext());
            }

        } catch (SQLException mSQLException) {
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return topikTests;
    }

    public ArrayList<Question> getConfusingGrammars() {
        ArrayList<Question> grammars = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Same pattern with four columns: id to title, title to text, content to answer with
            // newlines as <br/>, and description to explanation. The bare id selection leaves out
            // rows whose id is NULL or zero.
            cursor = database.query("ConfusingGrammar", new String[]{"id", "title", "content", "description"}, "id", null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    Question grammar = new Question();
                    grammar.setTitle(cursor.getString(0));
                    grammar.setText(cursor.getString(1));
                    grammar.setAnswer(cursor.getString(2).replace("\n", "<br/>"));
                    grammar.setExplanation(cursor.getString(3));
                    grammars.add(grammar);
                } while (cursor.moveToNext());
            }

        } catch (SQLException mSQLException) {
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return grammars;
    }
}
