/*
 * Runs a ten-question multiple-choice quiz on one screen. onCreate loads the question text, wires
 * four answer buttons and three one-use helpers, and shows the first question. Each answer tap
 * goes through checkAnswer, which colours the buttons and, 750 ms later, calls nextQuestion to
 * load the next entry from the parallel questions, answers and options arrays. A skip calls
 * nextQuestion directly and lowers the score's denominator. After the last question, finishGame
 * shows a loaded interstitial ad or else swaps to the finish layout with the score; closing the ad
 * calls finishGame again.
 */
package norrinix.com.beatlesquiz;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.android.IUnityAdsListener;

import java.util.Random;

public class QuizActivity extends Activity
{
    /**
     * Question text at index i pairs with answers[i] and options[i]. It is filled in onCreate
     * because getString needs the Activity's resources, which are not ready while fields are being
     * initialized.
     */
    String[] questions;
    /**
     * Correct answer for each question index. Each entry must be spelled exactly like one entry of
     * options at the same index, since checkAnswer compares them with ==, which matches only
     * because identical string literals in one class are the same interned object.
     */
    String[] answers =
            {
                    "1966",
                    "$10,000",
                    "Elvis Presley",
                    "Sgt. Pepper's Lonely Hearts Club Band",
                    "Pete Best",
                    "Let it Be",
                    "John and Paul",
                    "Ticket to Ride",
                    "George",
                    "I Saw Her Standing There"


            };
    /**
     * Four choices per question, shown on button1 to button4 in this order. The row count must
     * equal answers.length, since SIZE, and so every index bound in nextQuestion, comes from
     * answers alone.
     */
    String[][] options =
            {
                    {
                            "1966",
                            "1967",
                            "1964",
                            "1965"
                    },
                    {
                            "$10,000",
                            "$50,000",
                            "$5,000",
                            "$100,000"
                    },
                    {
                            "President Johnson",
                            "Queen Elizabeth II",
                            "Bob Dylan",
                            "Elvis Presley"
                    },
                    {
                            "She’s Leaving Home",
                            "Being for the Benefit of Mr. Kite",
                            "Sgt. Pepper's Lonely Hearts Club Band",
                            "Getting Better"
                    },
                    {
                            "Charlie Watts",
                            "Keith Moon",
                            "Stuart Sutcliffe",
                            "Pete Best"
                    },
                    {
                            "If I Fell",
                            "Yesterday",
                            "Let it Be",
                            "The Long and Winding Road"
                    },
                    {
                            "John and Paul",
                            "Paul and George",
                            "George and Ringo",
                            "John and George"
                    },
                    {
                            "Ticket to Ride",
                            "Help",
                            "You’ve Got to Hide Your Love Away",
                            "I’ve Just Seen a Face"
                    },
                    {
                            "Paul",
                            "George",
                            "John",
                            "Ringo"
                    },
                    {
                            "There's a Place",
                            "It Won’t Be Long",
                            "Please Please Me",
                            "I Saw Her Standing There"
                    }
            };
    IUnityAdsListener listener1;
    /**
     * Ad shown at the end of the game; a new one is requested on every close so that finishGame
     * may find one ready.
     */
    InterstitialAd mInterstitialAd;
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button fiftyfifty;
    Button skip1;
    Button skip2;
    TextView textView;
    Random rand;
    int counter = 0;
    /**
     * Index into questions, answers and options for the question on screen; it stops at SIZE,
     * which is 9, once the last question is reached.
     */
    int currentQuestion = 0;
    /**
     * Field initializers run in declaration order, so answers already exists here and this starts
     * as answers[0]; nextQuestion refreshes it on each advance.
     */
    String correctAnswer = answers[currentQuestion];
    /**
     * Last valid question index: 10 answers give 9.
     */
    int SIZE = answers.length - 1;
    /**
     * Denominator of the final score, starting at 10; each skip lowers it by one, so skipped
     * questions neither count for nor against the player.
     */
    int totalQuestions = SIZE + 1;
    /**
     * Each helper works once per game; nextQuestion reads the two skip flags to keep a spent skip
     * unclickable.
     */
    boolean usedskip1 = false;
    boolean usedskip2 = false;
    boolean usedfiftyfifty = false;
    /**
     * Questions answered correctly; only the correct branches of checkAnswer raise it.
     */
    int amountCorrect = 0;
    /**
     * Number of advances made by nextQuestion, so it tracks currentQuestion until the end; it
     * reaches 10 when the game ends, and onAdClosed uses that to know the game is over.
     */
    int questionQue = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // After the ad is dismissed, a fresh one is requested and, if the game is already over,
        // finishGame runs again and shows the score unless the new request has already loaded.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                requestNewInterstitial();
                if(questionQue > SIZE)
                    finishGame();
            }
        });
        // Starts the first load at launch; finishGame shows an ad only if isLoaded reports it
        // ready by the end.
        requestNewInterstitial();
        questions = new String[]
                {
                        getString(R.string.q1),
                        getString(R.string.q2),
                        getString(R.string.q3),
                        getString(R.string.q4),
                        getString(R.string.q5),
                        getString(R.string.q6),
                        getString(R.string.q7),
                        getString(R.string.q8),
                        getString(R.string.q9),
                        getString(R.string.q10)
                };

        button1 = findViewById(R.id.button1);

        button2 = findViewById(R.id.button2);

        button3 = findViewById(R.id.button3);

        button4 = findViewById(R.id.button4);

        fiftyfifty = findViewById(R.id.fiftyfifty);

        skip1 = findViewById(R.id.skip1);

        skip2 = findViewById(R.id.skip2);

        textView = findViewById(R.id.textView);

        // Each answer button passes its own index, 0 to 3; checkAnswer uses that index to decide
        // which button to colour and to read the option again from options.
        button1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                checkAnswer(options[currentQuestion][0],0);
            }
        });

        button2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                checkAnswer(options[currentQuestion][1],1);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                checkAnswer(options[currentQuestion][2],2);
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                checkAnswer(options[currentQuestion][3],3);
            }
        });

        // Hides two wrong answers, keeping the correct one visible
        fiftyfifty.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(!usedfiftyfifty){
                    // Finds which button shows the correct text, then hides two of the others.
                    // Example: question index 2 has Elvis Presley on button4, so no test matches,
                    // the else branch hides button2 and button3, and President Johnson and Elvis
                    // Presley stay.
                    if(correctAnswer == button1.getText())
                    {
                        // Alpha 0 only makes a button invisible and it would still take taps, so
                        // clickability is turned off too; nextQuestion restores both.
                        button2.setAlpha(0);
                        button2.setClickable(false);

                        button3.setAlpha(0);
                        button3.setClickable(false);
                    }
                    else if(correctAnswer == button2.getText())
                    {
                        button1.setAlpha(0);
                        button1.setClickable(false);

                        button3.setAlpha(0);
                        button3.setClickable(false);
                    }

                    else if(correctAnswer == button3.getText())
                    {
                        button1.setAlpha(0);
                        button1.setClickable(false);

                        button2.setAlpha(0);
                        button2.setClickable(false);
                    }
                    else
                    {
                        button2.setAlpha(0);
                        button2.setClickable(false);

                        button3.setAlpha(0);
                        button3.setClickable(false);
                    }
                    // nextQuestion never re-enables this button, unlike the skips, so it stays
                    // gone for the rest of the game.
                    usedfiftyfifty=true;
                    fiftyfifty.setAlpha(0);
                    fiftyfifty.setClickable(false);
                }
            }
        });

        skip1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(!usedskip1)
                {
                    // The skipped question is removed from the score denominator before
                    // nextQuestion, which shows the score when it was the last. Only two skips
                    // exist, so totalQuestions never drops below 8, and displayFinish never
                    // divides by zero.
                    totalQuestions--;
                    nextQuestion();
                    // nextQuestion ran while usedskip1 was still false and so made this button
                    // clickable again; the setClickable(false) below undoes that.
                    usedskip1=true;
                    skip1.setAlpha(0);
                    skip1.setClickable(false);
                }
            }
        });

        skip2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(!usedskip2){
                    // Same steps as skip1 with its own flag, so the two skips can be spent on
                    // different questions, including consecutive ones.
                    totalQuestions--;
                    nextQuestion();
                    usedskip2 = true;
                    skip2.setAlpha(0);
                    skip2.setClickable(false);
                }
            }
        });
        // currentQuestion is still 0 here, so questions[0] and options[0] describe the same
        // question.
        textView.setText(questions[0]);
        button1.setText(options[currentQuestion][0]);
        button2.setText(options[currentQuestion][1]);
        button3.setText(options[currentQuestion][2]);
        button4.setText(options[currentQuestion][3]);
    }

    /**
     * Loads the question after the current one, or ends the game. Trace: after index 8 is
     * answered, questionQue is 8, so currentQuestion moves to 9; after index 9 is answered,
     * questionQue is 9, so currentQuestion stays 9, finishGame runs, the same question is redrawn
     * and questionQue becomes 10.
     */
    public void nextQuestion()
    {

            // checkAnswer turned all six controls off; the answers come back at once, the skips
            // only while still unused.
            button1.setClickable(true);
            button2.setClickable(true);
            button3.setClickable(true);
            button4.setClickable(true);
            skip1.setClickable(!usedskip1);
            skip2.setClickable(!usedskip2);
            // Once questionQue is past SIZE no question is loaded and the game is finished
            // instead.
            if(questionQue <= SIZE) {
                if(questionQue < SIZE)
                    currentQuestion++;
                else
                    finishGame();
                // These steps also run after finishGame on the last question, redrawing that same
                // question before questionQue is raised.
                textView.setText(questions[currentQuestion]);
                correctAnswer = answers[currentQuestion];
                button1.setText(options[currentQuestion][0]);
                button2.setText(options[currentQuestion][1]);
                button3.setText(options[currentQuestion][2]);
                button4.setText(options[currentQuestion][3]);
                // Restores the two buttons hidden by the fifty-fifty, both their alpha and their
                // clickability.
                button1.setAlpha(1);
                button1.setClickable(true);
                button2.setAlpha(1);
                button2.setClickable(true);
                button3.setAlpha(1);
                button3.setClickable(true);
                button4.setAlpha(1);
                button4.setClickable(true);
                // Raised after the branch, so when finishGame shows the ad here, questionQue is
                // already 10 before the ad can be closed, and onAdClosed then sees it past SIZE.
                questionQue++;
            }
            else
                finishGame();
    }

    /**
     * Scores the tapped button by its index and shows feedback: the pick turns green if it is
     * right, otherwise red with the correct button green. After 750 ms the colours return to the
     * bar drawable and nextQuestion loads the next question. The method itself returns at once;
     * the quiz moves on only from the delayed Runnable.
     */
    public void checkAnswer(final String answer, int location)
    {
        Log.d("myTag", " " + location);
        // The answers and skips take no more taps until nextQuestion, so a pick is counted once.
        button1.setClickable(false);
        button2.setClickable(false);
        button3.setClickable(false);
        button4.setClickable(false);
        skip1.setClickable(false);
        skip2.setClickable(false);
        // Every case breaks inside both of its branches, so none falls through to the next;
        // default is reached only for an index outside 0 to 3, which no listener passes.
        switch (location)
        {
            case 0:
                // Reference comparison: the option and the answer are the same interned literal
                // when their text is identical, so this holds exactly for the right option.
                if(options[currentQuestion][0] == correctAnswer)
                {
                    amountCorrect++;
                    button1.setBackgroundResource(R.drawable.green);
                    // A Handler made on the main thread posts to the main looper, so the Runnable
                    // runs on the UI thread after the green has shown for 750 ms.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setBackgroundResource(R.drawable.bar);
                            // The buttons are still off from the start of checkAnswer;
                            // nextQuestion is what turns them back on.
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            nextQuestion();
                        }
                    }, 750);
                    break;
                }
                else
                {
                    button1.setBackgroundResource(R.drawable.red);
                    // Marks whichever other button shows the correct text; at most one of the
                    // three tests matches, because the four options of each question all differ.
                    if(button2.getText() == correctAnswer)
                        button2.setBackgroundResource(R.drawable.green);
                    if(button3.getText() == correctAnswer)
                        button3.setBackgroundResource(R.drawable.green);
                    if(button4.getText() == correctAnswer)
                        button4.setBackgroundResource(R.drawable.green);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            // All four are reset because this branch may have coloured two
                            // buttons; the correct branches reset only the one they changed.
                            button1.setBackgroundResource(R.drawable.bar);
                            button2.setBackgroundResource(R.drawable.bar);
                            button3.setBackgroundResource(R.drawable.bar);
                            button4.setBackgroundResource(R.drawable.bar);
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            nextQuestion();
                        }
                    }, 750);

                    break;
                }
            case 1:
                // Same steps as case 0, for button2, with the other three buttons checked for the
                // correct text on a wrong pick.
                if(options[currentQuestion][1] == correctAnswer)
                {
                    amountCorrect++;
                    button2.setBackgroundResource(R.drawable.green);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button2.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                    break;
                }
                else
                {
                    button2.setBackgroundResource(R.drawable.red);
                    if(button1.getText() == correctAnswer)
                        button1.setBackgroundResource(R.drawable.green);
                    if(button3.getText() == correctAnswer)
                        button3.setBackgroundResource(R.drawable.green);
                    if(button4.getText() == correctAnswer)
                        button4.setBackgroundResource(R.drawable.green);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button1.setBackgroundResource(R.drawable.bar);
                            button2.setBackgroundResource(R.drawable.bar);
                            button3.setBackgroundResource(R.drawable.bar);
                            button4.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                    break;
                }
            case 2:
                // Same steps as case 0, for button3.
                if(options[currentQuestion][2] == correctAnswer)
                {
                    amountCorrect++;
                    button3.setBackgroundResource(R.drawable.green);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button3.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                    break;
                }
                else
                {
                    button3.setBackgroundResource(R.drawable.red);
                    if(button2.getText() == correctAnswer)
                        button2.setBackgroundResource(R.drawable.green);
                    if(button1.getText() == correctAnswer)
                        button1.setBackgroundResource(R.drawable.green);
                    if(button4.getText() == correctAnswer)
                        button4.setBackgroundResource(R.drawable.green);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button1.setBackgroundResource(R.drawable.bar);
                            button2.setBackgroundResource(R.drawable.bar);
                            button3.setBackgroundResource(R.drawable.bar);
                            button4.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                    break;
                }
            case 3:
                // Same steps as case 0, for button4; the wrong branch checks button2, button3 and
                // button1 for the correct text.
                if(options[currentQuestion][3] == correctAnswer)
                {
                    amountCorrect++;
                    button4.setBackgroundResource(R.drawable.green);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button4.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                    break;
                }
                else
                {
                    button4.setBackgroundResource(R.drawable.red);
                    if(button2.getText() == correctAnswer)
                        button2.setBackgroundResource(R.drawable.green);
                    if(button3.getText() == correctAnswer)
                        button3.setBackgroundResource(R.drawable.green);
                    if(button1.getText() == correctAnswer)
                        button1.setBackgroundResource(R.drawable.green);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button1.setBackgroundResource(R.drawable.bar);
                            button2.setBackgroundResource(R.drawable.bar);
                            button3.setBackgroundResource(R.drawable.bar);
                            button4.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                    break;
                }
            // Prints to standard output rather than the log, and the score is left unchanged.
            default:
                System.out.print("error");
        }
        Log.d("myTag2", " " + amountCorrect);
    }
    /**
     * Ends the game: shows the interstitial if one has finished loading, leaving onAdClosed to
     * reach the score, or shows the score at once.
     */
    public void finishGame()
    {
        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            displayFinish();
        }
    }
    /**
     * Replaces the quiz layout with the finish layout and fills its two score views; from here on
     * the buttons and textView found in onCreate belong to the old layout.
     */
    public void displayFinish()
    {

        setContentView(R.layout.finish);
        TextView score = findViewById(R.id.score);
        TextView score2 = findViewById(R.id.score2);
        Log.d("myTag", " " + totalQuestions);
        // The cast applies to amountCorrect before the division, so the quotient is a double; 8
        // right out of 10 gives 80.0%, and the text is not rounded, so 7 out of 9 after a skip
        // prints many decimal places.
        score.setText((double)amountCorrect/totalQuestions * 100 + "%");
        score2.setText(amountCorrect + " out of " + totalQuestions);
    }
    /**
     * Builds a request that registers a test device and starts an asynchronous load; isLoaded in
     * finishGame turns true only after that load completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
