package com.dravetix.learnkoreantopik.constants;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravetix.learnkoreantopik.R;
import com.dravetix.learnkoreantopik.model.Lesson;
import com.dravetix.learnkoreantopik.model.Question;
import com.dravetix.learnkoreantopik.model.Word;

import java.util.ArrayList;

/**
 * State shared by the screens: the database rows that MainActivity.loadData fills, the grammar and
 * video categories chosen before a screen opens, and the store and feedback actions.
 */
public class AppData {
    /**
     * 0 = grammar infos, 1 = confusing grammars.
     */
    public static int grammarType = 0;
    /**
     * 0 = basic, 1 = reading, 2 = conversation, 3 = TOPIK videos.
     */
    public static int videoType = 0;

    public static ArrayList<Word> grammarInfos = new ArrayList<>();
    /**
     * The topik_test rows, one Lesson per question.
     */
    public static ArrayList<Lesson> questionList = new ArrayList<>();
    public static ArrayList<Question> confusingGrammars = new ArrayList<>();

    /**
     * Key of a test's best score in the "PrefsTopikTest" preferences; practiceId is 0-based.
     */
    public static String getScoreKey(int practiceId) {
        return "score_topik_test_" + practiceId;
    }

    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " feedback");
        context.startActivity(intent);
    }
}
