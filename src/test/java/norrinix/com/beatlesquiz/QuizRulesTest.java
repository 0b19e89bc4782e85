/*
 * Checks, one rule per test, what the quizzes do on a pick, a 50:50, a skip, the end of a quiz and
 * the score. Each test builds a fresh quiz activity with Robolectric and drives it through the
 * helpers of QuizPlayTest: press fails unless the button shows and takes clicks, and answer
 * presses and then runs the main looper 750 ms on. Results are read from the activity's
 * amountCorrect and mInterstitialAd fields and from the text and background drawables of its
 * views.
 */
package norrinix.com.beatlesquiz;

import static norrinix.com.beatlesquiz.QuizPlayTest.ANSWER_BUTTONS;
import static norrinix.com.beatlesquiz.QuizPlayTest.answer;
import static norrinix.com.beatlesquiz.QuizPlayTest.idle750;
import static norrinix.com.beatlesquiz.QuizPlayTest.press;
import static norrinix.com.beatlesquiz.QuizPlayTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that every quiz rests on, each checked once through one of the quizzes. */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    @Test
    public void rightPickScoresAndWrongPickShowsTheRightButton() {
        QuizActivity2 quiz = Robolectric.buildActivity(QuizActivity2.class).setup().get();
        // Button 1 holds the right answer to the first question of QuizActivity2, so the count
        // goes to 1 and only that button turns green.
        press(quiz, R.id.button1);
        assertEquals(1, quiz.amountCorrect);
        assertArrayEquals(new int[] {R.drawable.green, R.drawable.bar, R.drawable.bar, R.drawable.bar}, backgrounds(quiz));
        idle750();
        assertArrayEquals(new int[] {R.drawable.bar, R.drawable.bar, R.drawable.bar, R.drawable.bar}, backgrounds(quiz));
        assertEquals(quiz.getString(R.string.q12), text(quiz, R.id.textView));

        // Button 3 is wrong on the second question and button 1 is right, so button 1 shows green
        // beside the red pick and the count stays at 1.
        press(quiz, R.id.button3);
        assertEquals(1, quiz.amountCorrect);
        assertArrayEquals(new int[] {R.drawable.green, R.drawable.bar, R.drawable.red, R.drawable.bar}, backgrounds(quiz));
        idle750();
        assertArrayEquals(new int[] {R.drawable.bar, R.drawable.bar, R.drawable.bar, R.drawable.bar}, backgrounds(quiz));
        assertEquals(quiz.getString(R.string.q13), text(quiz, R.id.textView));
        assertArrayEquals(new String[] {"Revolver", "Sgt. Pepper's Lonely Hearts Club Band ", "Abbey Road", "Let It Be"},
                labels(quiz));
    }

    @Test
    public void fiftyFiftyHidesTwoWrongButtonsOnce() {
        // The first four questions of QuizActivity3 hold their answers on buttons 4, 1, 3 and 2.
        int[] rightButtons = {3, 0, 2, 1};
        for (int question = 0; question < 4; question++) {
            // A fresh activity for each question, with the earlier questions answered on button 1
            // whether right or not, so every 50:50 is the quiz's first.
            Activity quiz = Robolectric.buildActivity(QuizActivity3.class).setup().get();
            for (int i = 0; i < question; i++) {
                answer(quiz, 0);
            }
            press(quiz, R.id.fiftyfifty);
            int hidden = 0;
            for (int i = 0; i < 4; i++) {
                View button = quiz.findViewById(ANSWER_BUTTONS[i]);
                // A hidden button must be both invisible and unclickable. Any other button must be
                // fully shown and clickable, so half states fail.
                if (button.getAlpha() == 0 && !button.isClickable()) {
                    hidden++;
                } else {
                    assertTrue(button.getAlpha() == 1 && button.isClickable());
                }
                if (i == rightButtons[question]) {
                    assertEquals(1, button.getAlpha(), 0);
                }
            }
            assertEquals(2, hidden);
            View fiftyfifty = quiz.findViewById(R.id.fiftyfifty);
            assertTrue(fiftyfifty.getAlpha() == 0 && !fiftyfifty.isClickable());

            // Answering moves to the next question. performClick then runs the spent 50:50's
            // listener even though the view takes no clicks, and all four buttons must stay shown.
            answer(quiz, rightButtons[question]);
            fiftyfifty.performClick();
            for (int id : ANSWER_BUTTONS) {
                View button = quiz.findViewById(id);
                assertTrue(button.getAlpha() == 1 && button.isClickable());
            }
        }
    }

    @Test
    public void eachSkipMovesOnOnceAndLeavesTheScore() {
        QuizActivity4 quiz = Robolectric.buildActivity(QuizActivity4.class).setup().get();
        // Each skip is clicked a second time past press's check. The question still moves on only
        // once per skip, from q31 to q33.
        press(quiz, R.id.skip1);
        quiz.findViewById(R.id.skip1).performClick();
        assertEquals(quiz.getString(R.string.q32), text(quiz, R.id.textView));
        press(quiz, R.id.skip2);
        quiz.findViewById(R.id.skip2).performClick();
        assertEquals(quiz.getString(R.string.q33), text(quiz, R.id.textView));
        assertEquals(0, quiz.amountCorrect);
        // Button 1 is right on questions 3, 4, 5 and 7 of the eight that are left.
        for (int question = 2; question < 10; question++) {
            answer(quiz, 0);
        }
        // Ten questions less the two skipped leave 8 to count.
        assertEquals("4 out of 8", text(quiz, R.id.score2));
    }

    @Test
    public void scoreScreenWaitsForTheAdToClose() {
        QuizActivity5 quiz = Robolectric.buildActivity(QuizActivity5.class).setup().get();
        // Button 1 is right on only the last three questions of QuizActivity5, so the score ends
        // at 3 out of 10 with no skips.
        for (int question = 0; question < 9; question++) {
            answer(quiz, 0);
        }
        press(quiz, R.id.button1);
        // Up to the 750 ms handler that ends the quiz, and not the ad's close that it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(749));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(quiz.mInterstitialAd.isLoaded());
        assertNull(quiz.findViewById(R.id.score));

        // Running the rest delivers onAdClosed, after which the score screen appears and a loaded
        // ad is reported again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 out of 10", text(quiz, R.id.score2));
        assertTrue(quiz.mInterstitialAd.isLoaded());
    }

    @Test
    public void scoreIsPrintedUnrounded() {
        Activity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        press(quiz, R.id.skip1);
        int[] picks = {0, 3, 2, 3, 2, 0, 0, 0, 0}; // questions 2 to 10: the last two are wrong
        for (int pick : picks) {
            answer(quiz, pick);
        }
        // 7 right of 9 counted questions is printed with every digit of the double and no
        // rounding.
        assertEquals("77.77777777777779%", text(quiz, R.id.score));
        assertEquals("7 out of 9", text(quiz, R.id.score2));
    }

    private static int[] backgrounds(Activity quiz) {
        int[] ids = new int[4];
        for (int i = 0; i < 4; i++) {
            // Robolectric's shadow gives the resource id each background drawable was made from,
            // so it can be compared with R.drawable values.
            ids[i] = shadowOf(quiz.findViewById(ANSWER_BUTTONS[i]).getBackground()).getCreatedFromResId();
        }
        return ids;
    }

    private static String[] labels(Activity quiz) {
        String[] labels = new String[4];
        for (int i = 0; i < 4; i++) {
            labels[i] = text(quiz, ANSWER_BUTTONS[i]);
        }
        return labels;
    }
}
