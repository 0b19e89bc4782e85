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
import com.unity3d.ads.android.UnityAds;

import java.util.Random;

/**
 * Ten-question Beatles quiz screen. Tapping an option scores it and moves on after a short delay.
 * Each power-up works once. The score screen follows an interstitial ad when one is loaded.
 */
public class QuizActivity4 extends Activity  {

    int counter = 0;

    Random rand;

    InterstitialAd mInterstitialAd;

    String[] questions;

    //The answers are kept in the same order as the questions so the [0] answer corresponds to [0] question
    String[] answers = {"Julian Lennon", "Paul", "Joseph Stalin", "You've Got to Hide Your Love Away", "It Won’t Be Long", "Chains", "Paul", "What Goes On", "Hey Jude", "Do you want to know a secret?"};

    /**
     * Row i holds the four choices for question i, and one entry must be the same string as
     * answers[i]. Every row needs exactly four entries because the buttons read indices 0 to 3.
     */
    String [][] options = {{"John Lennon", "Dhani Harrison", "George Harrison", "Julian Lennon"}, {"Paul", "Ringo", "George", "John"}, {"Joseph Stalin", "Edgar Allan Poe", "Bob Dylan", "Marilyn Monroe"}, {"You've Got to Hide Your Love Away", "I’m a Loser", "Ticket to Ride", "No Reply"}, {"It Won’t Be Long", "All My Loving", "This Boy", "From Me To You"}, {"Anna (Go to Him)", "Chains", "All My Loving", "Imagine"}, {"Paul", "John", "Ringo", "George"}, {"This Boy", "What Goes On", "My Sweet Lord", "Can't Buy Me Love"}, {"Yellow Submarine", "Yesterday", "Help!", "Hey Jude"}, {"I want to hold your hand", "Help!", "Yesterday", "Do you want to know a secret?"}};

    //Here we declare are buttons on each option

    Button button1, button2, button3, button4, fiftyfifty, skip1, skip2;

    //We declare our TextView which is our question

    TextView textView;

    //Here we set our initial question, which is the first cell in the questions array above
    int currentQuestion = 0;

    //We set our answer to the correct answer in the first cell of our answers array
    String correctAnswer = answers[currentQuestion];

    //Here we set our size variables so we can reference them later
    int SIZE = answers.length-1;

    /**
     * With ten answers, SIZE is 9 and totalQuestions starts at 10. Each skip lowers
     * totalQuestions, so skipped questions leave the score's denominator.
     */
    int totalQuestions = SIZE + 1;

    //These booleans are used if the power up has been used, so they can't be used again.
    boolean usedskip1, usedskip2, usedfiftyfifty = false;

    //We set a variable to keep track of the amount of questions someone has answered correctly
    int amountCorrect = 0;

    //We set our counter so we know what question they are on and can work out their final score
    int questionQue = 0;

    /**
     * Builds the ad, the question texts and the button handlers, then shows question 0.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                // This check only passes after nextQuestion has moved questionQue past SIZE.
                // Closing that ad then calls finishGame again, which shows the score unless
                // another ad is already loaded.
                if (questionQue > SIZE) {
                    finishGame();
                }
            }
        });
// Begin loading your interstitial.
        requestNewInterstitial();


        // Filled here rather than in a field initializer because getString needs the activity's
        // resources. The array must hold as many entries as answers, in the same order.
        questions = new String[]{getString(R.string.q31), getString(R.string.q32), getString(R.string.q33),getString(R.string.q34),
                getString(R.string.q35), getString(R.string.q36), getString(R.string.q37),getString(R.string.q38),
                getString(R.string.q39), getString(R.string.q40)};

        //Here we call findViewById(), which finds the buttons and the question text view so
        // we can reference those layouts when they need to be updated.
        //We often use the R call to find and reference a layout.
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        fiftyfifty = findViewById(R.id.fiftyfifty);
        skip1 = findViewById(R.id.skip1);
        skip2 = findViewById(R.id.skip2);
        textView = findViewById(R.id.textView);

        //Here we set on Click Listeners on each button. So when the user clicks on the button, it will do the code
        //within the brackets, which in this case is checking whether their answer was correct or wrong

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(options[currentQuestion][0], 0);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(options[currentQuestion][1], 1);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(options[currentQuestion][2], 2);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(options[currentQuestion][3], 3);
            }
        });
        fiftyfifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides two options, so one wrong choice stays beside the correct one. Hidden
                // buttons get alpha 0 and stop taking clicks until nextQuestion restores them.
                if (usedfiftyfifty == false) {
                    if (correctAnswer == button1.getText()) {
                        button2.setAlpha(0);
                        button2.setClickable(false);
                        button3.setAlpha(0);
                        button3.setClickable(false);
                    } else {
                        if (correctAnswer == button2.getText()) {
                            button1.setAlpha(0);
                            button1.setClickable(false);
                            button3.setAlpha(0);
                            button3.setClickable(false);
                        } else {
                            if (correctAnswer == button3.getText()) {
                                button1.setAlpha(0);
                                button1.setClickable(false);
                                button2.setAlpha(0);
                                button2.setClickable(false);
                            } else {
                                // This branch runs when the correct answer is on button4, so
                                // buttons 2 and 3 are hidden. Button4 is never hidden in any
                                // branch.
                                button2.setAlpha(0);
                                button2.setClickable(false);
                                button3.setAlpha(0);
                                button3.setClickable(false);
                            }
                        }
                    }
                    // Set after the buttons are hidden so this handler does nothing on later taps.
                    // The power-up button itself also disappears.
                    usedfiftyfifty = true;
                    fiftyfifty.setAlpha(0);
                    fiftyfifty.setClickable(false);
                }
            }


        });

        skip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (usedskip1 == false) {
                    totalQuestions--;
                    // A skip advances through nextQuestion, so it also raises questionQue like an
                    // answered question does. It just never adds to amountCorrect.
                    nextQuestion();
                    usedskip1 = true;
                    skip1.setAlpha(0);
                    skip1.setClickable(false);
                }
            }
        });
        // Second, independent skip with its own flag. Using both skips brings totalQuestions from
        // 10 down to 8.
        skip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (usedskip2 == false) {
                    totalQuestions--;
                    nextQuestion();
                    usedskip2 = true;
                    skip2.setAlpha(0);
                    skip2.setClickable(false);
                }
            }
        });

        //Here we have created set the text for the question and the button to the first item of the
        //relevant arrays
        textView.setText(questions[0]);
        button1.setText(options[currentQuestion][0]);
        button2.setText(options[currentQuestion][1]);
        button3.setText(options[currentQuestion][2]);
        button4.setText(options[currentQuestion][3]);

    }


    /**
     * Advances to the next question and resets all four buttons to visible and clickable. It is
     * called both after an answer's delay and by the skips.
     */
    public void nextQuestion() {
        button1.setClickable(true);
        button2.setClickable(true);
        button3.setClickable(true);
        button4.setClickable(true);
        skip1.setClickable(!usedskip1);
        skip2.setClickable(!usedskip2);

        // questionQue counts questions passed so far. Past SIZE, the quiz is already over.
        if (questionQue > SIZE) {
            finishGame();
        }
        else {
            // currentQuestion stops at SIZE, so the array reads below always stay within 0 to 9.
            // When questionQue equals SIZE, finishGame runs and the last question is written again
            // before questionQue goes past SIZE.
            if (questionQue < SIZE) {
                currentQuestion++;//we increase the value of currentQuestion so we can access the next question via the questions array
            }
            else{
                finishGame();
            }

            //We call the getdisplay of textview to get the question, which is the next question

            textView.setText(questions[currentQuestion]);

            //We find the correct answer for each question from the answers array

            correctAnswer = answers[currentQuestion];

            //We reset the text of each button to show the options of the new question
            button1.setText(options[currentQuestion][0]);
            button2.setText(options[currentQuestion][1]);
            button3.setText(options[currentQuestion][2]);
            button4.setText(options[currentQuestion][3]);
            button1.setAlpha(1);
            button1.setClickable(true);
            button2.setAlpha(1);
            button2.setClickable(true);
            button3.setAlpha(1);
            button3.setClickable(true);
            button4.setAlpha(1);
            button4.setClickable(true);
            // Incremented last so the checks above see the count from before this step.
            questionQue++;
        }
    }

    /**
     * location (0 to 3) picks which button was tapped, and its option is compared with
     * correctAnswer. A correct pick turns that button green. A wrong pick turns it red and marks
     * the correct button green. Either way the next question loads after 750 ms.
     */
    public void checkAnswer(String answer, int location){
        Log.d("myTag", " " + location);
        // The answers and skips take no more taps until nextQuestion, so a pick is counted once.
        button1.setClickable(false);
        button2.setClickable(false);
        button3.setClickable(false);
        button4.setClickable(false);
        skip1.setClickable(false);
        skip2.setClickable(false);
        switch (location) {

            case 0:
                if (options[currentQuestion][0] == correctAnswer){
                    amountCorrect++;
                    //if the user answers correctly we change the background of their button to green
                    button1.setBackgroundResource(R.drawable.green);
                    Handler handler1 = new Handler();
                    // The delay keeps the green or red feedback on screen before the backgrounds
                    // go back to bar and the question changes.
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setBackgroundResource(R.drawable.bar);
                            button1.setClickable(false);//They then won't be able to click on the buttons
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            nextQuestion();//After 750ms it is switched back to their original color and the next question is loaded
                        }
                    }, 750);
                }
                else {
                    button1.setBackgroundResource(R.drawable.red);//if they don't answer correctly, their button is changed to the color red
                    // Only the other three buttons are checked because the tapped one is already
                    // known to be wrong.
                    if (button2.getText() == correctAnswer){
                        button2.setBackgroundResource(R.drawable.green);//we display what the correct answer is, which has it's background changed to green
                    }
                    if (button3.getText() == correctAnswer){
                        button3.setBackgroundResource(R.drawable.green);
                    }
                    if (button4.getText() == correctAnswer){
                        button4.setBackgroundResource(R.drawable.green);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setBackgroundResource(R.drawable.bar);
                            button2.setBackgroundResource(R.drawable.bar);
                            button3.setBackgroundResource(R.drawable.bar);
                            button4.setBackgroundResource(R.drawable.bar);
                            button1.setClickable(false);
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            nextQuestion();//After 750ms it is switched back to their original color and the next question is loaded
                        }
                    }, 750);
                }
                break;
            case 1:
                if (options[currentQuestion][1] == correctAnswer){
                    amountCorrect++;
                    button2.setBackgroundResource(R.drawable.green);//if the user answers correctly we change the background of their button to green
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setClickable(false);//They then won't be able to click on the buttons
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button2.setBackgroundResource(R.drawable.bar);//After 750ms it is switched back to their original color and the next question is loaded
                            nextQuestion();
                        }
                    }, 750);

                }
                else {
                    button2.setBackgroundResource(R.drawable.red);//if they don't answer correctly, their button is changed to the color red
                    if (button1.getText() == correctAnswer){
                        button1.setBackgroundResource(R.drawable.green);//we display what the correct answer is, which has it's background changed to green
                    }
                    if (button3.getText() == correctAnswer){
                        button3.setBackgroundResource(R.drawable.green);
                    }
                    if (button4.getText() == correctAnswer){
                        button4.setBackgroundResource(R.drawable.green);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setClickable(false);//They then won't be able to click on the buttons
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            //After 750ms it is switched back to their original color and the next question is loaded
                            button1.setBackgroundResource(R.drawable.bar);
                            button2.setBackgroundResource(R.drawable.bar);
                            button3.setBackgroundResource(R.drawable.bar);
                            button4.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                }
                break;
            case 2:
                if (options[currentQuestion][2] == correctAnswer){
                    amountCorrect++;
                    button3.setBackgroundResource(R.drawable.green);//if the user answers correctly we change the background of their button to green
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setClickable(false);
                            button2.setClickable(false);//They then won't be able to click on the buttons
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button3.setBackgroundResource(R.drawable.bar);//After 750ms it is switched back to their original color and the next question is loaded
                            nextQuestion();
                        }
                    }, 750);

                }
                else {
                    //if they don't answer correctly, their button is changed to the color red
                    button3.setBackgroundResource(R.drawable.red);
                    if (button2.getText() == correctAnswer){
                        button2.setBackgroundResource(R.drawable.green);//we display what the correct answer is, which has it's background changed to green
                    }
                    if (button1.getText() == correctAnswer){
                        button1.setBackgroundResource(R.drawable.green);
                    }
                    if (button4.getText() == correctAnswer){
                        button4.setBackgroundResource(R.drawable.green);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setClickable(false);//They then won't be able to click on the buttons
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            //After 750ms it is switched back to their original color and the next question is loaded
                            button1.setBackgroundResource(R.drawable.bar);
                            button2.setBackgroundResource(R.drawable.bar);
                            button3.setBackgroundResource(R.drawable.bar);
                            button4.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                }
                break;
            case 3:
                if (options[currentQuestion][3] == correctAnswer){
                    amountCorrect++;
                    button4.setBackgroundResource(R.drawable.green);//if the user answers correctly we change the background of their button to green
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setClickable(false);
                            button2.setClickable(false);//They then won't be able to click on the buttons
                            button3.setClickable(false);
                            button4.setClickable(false);
                            button4.setBackgroundResource(R.drawable.bar);//After 750ms it is switched back to their original color and the next question is loaded
                            nextQuestion();
                        }
                    }, 750);

                }
                else {
                    button4.setBackgroundResource(R.drawable.red);//if they don't answer correctly, their button is changed to the color red
                    if (button2.getText() == correctAnswer){
                        button2.setBackgroundResource(R.drawable.green);//we display what the correct answer is, which has it's background changed to green
                    }
                    if (button3.getText() == correctAnswer){
                        button3.setBackgroundResource(R.drawable.green);
                    }
                    if (button1.getText() == correctAnswer){
                        button1.setBackgroundResource(R.drawable.green);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setClickable(false);//They then won't be able to click on the buttons
                            button2.setClickable(false);
                            button3.setClickable(false);
                            button4.setClickable(false);
                            //After 750ms it is switched back to their original color and the next question is loaded
                            button1.setBackgroundResource(R.drawable.bar);
                            button2.setBackgroundResource(R.drawable.bar);
                            button3.setBackgroundResource(R.drawable.bar);
                            button4.setBackgroundResource(R.drawable.bar);
                            nextQuestion();
                        }
                    }, 750);
                }
                break;
            default: System.out.print("error");
        }
        //we log the number of amount correct just to check it is working
        Log.d("myTag2", " " + amountCorrect);
    }


    /**
     * If an interstitial is ready it is shown, and the score appears later from onAdClosed.
     * Otherwise the score is shown at once.
     */
    public void finishGame(){

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            displayFinish();
        }
    }

    public void displayFinish() {
        // Swaps the whole layout for the finish screen, so the quiz buttons are no longer shown.
        setContentView(R.layout.finish);
        TextView score = findViewById(R.id.score);
        TextView score2 = findViewById(R.id.score2);
        Log.d("myTag", " " + totalQuestions);
        // The cast to double keeps the fraction. For 6 correct out of 8, it gives 75.0% instead of
        // integer division's 0.
        score.setText((((double) amountCorrect / totalQuestions) * 100) + "%");
        score2.setText(amountCorrect + " out of " + totalQuestions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the current activity to Unity Ads each time this screen returns to the foreground.
        UnityAds.changeActivity(this);
    }

    /**
     * Called at start and again after each ad closes, because a shown interstitial has to be
     * loaded again before its next show.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
