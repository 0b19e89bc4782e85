package norrinix.com.beatlesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays each quiz through as a player would: 50:50 and a right pick on the first question, tapped
 * twice and followed by a skip while its colours show, which only the first tap may count; a wrong
 * pick on the second, both skips on the third and fourth, and right picks to the end. That is 7
 * right out of 8 counted questions, and the ad loaded at start comes before the score screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizPlayTest {
    static final int[] ANSWER_BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

    @Test
    public void quiz1PlaysToItsScore() {
        play(QuizActivity.class, R.string.q1, R.string.q2,
                new String[] {"1966", "1967", "1964", "1965"},
                new int[] {0, 0, 3, 2, 3, 2, 0, 0, 1, 3});
    }

    @Test
    public void quiz2PlaysToItsScore() {
        play(QuizActivity2.class, R.string.q11, R.string.q12,
                new String[] {"Hamburg, Germany", "Dublin, Ireland", "Amsterdam, Netherlands", "Barcelona, Spain"},
                new int[] {0, 0, 1, 0, 0, 3, 3, 3, 2, 1});
    }

    @Test
    public void quiz3PlaysToItsScore() {
        play(QuizActivity3.class, R.string.q21, R.string.q22,
                new String[] {"They were written by George Harrison", "They were recorded in one take",
                        "They were No. 1 singles", "They are the first songs of four albums"},
                new int[] {3, 0, 2, 1, 3, 0, 3, 3, 1, 3});
    }

    @Test
    public void quiz4PlaysToItsScore() {
        play(QuizActivity4.class, R.string.q31, R.string.q32,
                new String[] {"John Lennon", "Dhani Harrison", "George Harrison", "Julian Lennon"},
                new int[] {3, 0, 0, 0, 0, 1, 0, 1, 3, 3});
    }

    @Test
    public void quiz5PlaysToItsScore() {
        play(QuizActivity5.class, R.string.q41, R.string.q42,
                new String[] {"Two of Us", "One After 909", "Dig a Pony", "Get Back"},
                new int[] {1, 2, 3, 2, 1, 2, 2, 0, 0, 0});
    }

    private static void play(Class<? extends Activity> quiz, int firstQuestion, int secondQuestion,
            String[] firstOptions, int[] rightButtons) {
        Activity activity = Robolectric.buildActivity(quiz).setup().get();
        assertEquals(activity.getString(firstQuestion), text(activity, R.id.textView));
        for (int i = 0; i < 4; i++) {
            assertEquals(firstOptions[i], text(activity, ANSWER_BUTTONS[i]));
        }
        press(activity, R.id.fiftyfifty);
        tap(activity, ANSWER_BUTTONS[rightButtons[0]]);
        tap(activity, ANSWER_BUTTONS[rightButtons[0]]);
        tap(activity, R.id.skip1);
        idle750();
        assertEquals(activity.getString(secondQuestion), text(activity, R.id.textView));
        answer(activity, (rightButtons[1] + 1) % 4);
        press(activity, R.id.skip1);
        press(activity, R.id.skip2);
        for (int question = 4; question < 10; question++) {
            answer(activity, rightButtons[question]);
        }
        assertEquals("87.5%", text(activity, R.id.score));
        assertEquals("7 out of 8", text(activity, R.id.score2));
    }

    /** Presses a button the way a player can: only while it shows and takes clicks. */
    static void press(Activity activity, int id) {
        Button button = activity.findViewById(id);
        assertTrue(button.isClickable() && button.getAlpha() == 1);
        button.performClick();
    }

    /** Taps a view with a finger's touch, which a view that takes no clicks ignores. */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(Activity activity, int buttonIndex) {
        press(activity, ANSWER_BUTTONS[buttonIndex]);
        idle750();
    }

    /** Runs the main looper past the 750 ms that an answer's colours stay on screen. */
    static void idle750() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
