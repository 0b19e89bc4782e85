/*
 * Runs a ten-question multiple-choice quiz in one activity, then shows a score screen, with an
 * interstitial ad placed before the score. onCreate wires four answer buttons to checkAnswer,
 * which marks the pick green or red, counts hits in amountCorrect and calls nextQuestion after 750
 * ms. The two skip buttons call nextQuestion directly and lower totalQuestions. The question,
 * answer and option arrays line up by currentQuestion, while questionQue counts calls to
 * nextQuestion and decides when finishGame runs. finishGame shows a loaded ad, whose close handler
 * calls finishGame again once questionQue is past SIZE, or else goes straight to displayFinish.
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
import com.unity3d.ads.android.UnityAds;

import java.util.Random;

public class QuizActivity2 extends Activity {
	Button button1; 
	Button button2; 
	Button button3; 
	Button button4; 
	Button fiftyfifty;
	Button skip1;
	Button skip2;

	TextView textView;
	InterstitialAd mInterstitialAd;
	int counter = 0;

	String [] questions;
	
	/**
	 * Each answers[i] must be the very same text as one entry of options[i], because checkAnswer
	 * and the fifty-fifty button compare them with ==. The trailing space in the third entry
	 * appears in both places.
	 */
	String [] answers = { "Hamburg, Germany",
	  		                "In My Life",
			                "Sgt. Pepper's Lonely Hearts Club Band " ,
			                "We Can Work It Out" ,
			                "The Beatles" ,
			                "Yellow Submarine",
			                "John",
			                "With a Little Help from My Friends",
			                "John",
			                "Abbey Road"};

	
	/**
	 * Row i holds the four labels for question i in button order 1 to 4, so the column index each
	 * button passes selects its own label.
	 */
	String [][] options = {
			
			{"Hamburg, Germany", 				"Dublin, Ireland", 			 "Amsterdam, Netherlands",    "Barcelona, Spain"},
			{"In My Life", 						"If I Fell",   				 "Girl",                      "Norwegian Wood"}, 
			{"Revolver", 						"Sgt. Pepper's Lonely Hearts Club Band ",   				 "Abbey Road",                      "Let It Be"}, 
			{"We Can Work It Out", 				"Revolver",   			 	 "Let It Be", 								"Imagine"}, 
			{"The Beatles", 					"Beatles for Sale",  		 "With the Beatles",						"Magical Mystery Tour"},   
			{"Penny Lane", 						"Yesterday",   				 "In My Life",								"Yellow Submarine"}, 
			{"Paul", 							"George",  				 "Ringo", 									"John"}, 
			{"When I\u2019m Sixty-Four", 			"All You Need is Love",   	 "Your Mother Should Know", 					"With a Little Help from My Friends"}, 
			{"Paul", 							"George",  				 "John", 							"Ringo"}, 
			{"Please Please Me", 				"Abbey Road",   	     "Let It Be", 								"Get Back"}
	};
			
	/**
	 * Starts at 0 because onCreate fills the views from row 0 before any call to nextQuestion.
	 */
	int currentQuestion = 0;

	/**
	 * Set from row 0 at construction; nextQuestion refreshes it each time it moves to a new row.
	 */
	String correctAnswer = answers[currentQuestion];
	
	/**
	 * The last index, 9 for ten answers; nextQuestion and the ad close handler compare questionQue
	 * against it.
	 */
	int SIZE = answers.length -1;
	//This is the total amount of questions
	int totalQuestions = SIZE + 1;
	/**
	 * Each help button works once per game. nextQuestion reads the skip flags so that only unused
	 * skips become clickable again.
	 */
	boolean usedskip1 = false;
	boolean usedskip2 = false;
	boolean usedfiftyfifty = false;
	
	int amountCorrect = 0;
	
	/**
	 * Counts the nextQuestion calls that took the advancing branch; the ad close handler treats a
	 * value above SIZE as a finished game.
	 */
	int questionQue = 0;
	 
	 Random rand; 
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.activity_main);
	 
	 // The ad is created and its first load is requested before any question, so it has the whole
	 // game to load.
	 mInterstitialAd = new InterstitialAd(this);
		
	 mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
      
	 // After the ad closes, another load starts. If the game is already past the last question,
	 // finishGame runs again and shows the score when no ad is loaded.
	 mInterstitialAd.setAdListener(new AdListener() {
         @Override
         public void onAdClosed() {
             requestNewInterstitial();
             if (questionQue > SIZE) {
         		finishGame();
         	}
         }
     });
     requestNewInterstitial();
 
	 // Ten question texts, aligned by index with answers and options.
	 questions = new String[] {getString(R.string.q11),
			 					getString(R.string.q12),
			 					getString(R.string.q13),
			 					getString(R.string.q14),
			 					getString(R.string.q15),
			 					getString(R.string.q16),
			 					getString(R.string.q17),
			 					getString(R.string.q18),
			 					getString(R.string.q19),
			                	getString(R.string.q20)};
	 
	 button1 = findViewById(R.id.button1);
	 button2 = findViewById(R.id.button2);
	 button3 = findViewById(R.id.button3);
	 button4 = findViewById(R.id.button4);
	 fiftyfifty = findViewById(R.id.fiftyfifty);
	 skip1 = findViewById(R.id.skip1);
	 skip2 = findViewById(R.id.skip2);

	 textView = findViewById(R.id.textView);
	 
	 
	 // Each answer button passes its own label from the current row and its column, 0 to 3, which
	 // picks the switch case in checkAnswer.
	 button1.setOnClickListener (new View.OnClickListener () {
		 public void onClick(View v) {
			 checkAnswer(options[currentQuestion][0], 0);
			 }
		 });
	 button2.setOnClickListener (new View.OnClickListener () {
		 public void onClick(View v) {
			 checkAnswer(options[currentQuestion][1], 1);
			 }
		 });
	 button3.setOnClickListener (new View.OnClickListener () {
		 public void onClick(View v) {
			 checkAnswer(options[currentQuestion][2], 2);
			 }
		 });
	 button4.setOnClickListener (new View.OnClickListener () {
		 public void onClick(View v) {
			 checkAnswer(options[currentQuestion][3], 3);
			 }
		 });
	 // Hides two wrong answers by finding which button shows correctAnswer. The final else,
	 // reached when button4 holds it or nothing matches, hides buttons 2 and 3. Alpha 0 with
	 // clicks off hides a button without moving the layout, and nextQuestion sets alpha back to 1.
	 fiftyfifty.setOnClickListener (new View.OnClickListener () {
		 public void onClick(View v) {
			 if (usedfiftyfifty == false) {
				 if(correctAnswer == button1.getText())
				 {
					 button2.setAlpha(0);
					 button2.setClickable(false);
					 button3.setAlpha(0);
					 button3.setClickable(false);
				 }
				 else if (correctAnswer == button2.getText()){
					 button1.setAlpha(0);
					 button1.setClickable(false);
					 button3.setAlpha(0);
					 button3.setClickable(false);                                     
					 } else if (correctAnswer == button3.getText()){
						 button1.setAlpha(0);
						 button1.setClickable(false);
						 button2.setAlpha(0);
						 button2.setClickable(false);                                     
					 } else {
						 button2.setAlpha(0);
						 button2.setClickable(false);
						 button3.setAlpha(0);
						 button3.setClickable(false);                                     
					 }
					 // The help is spent after one use, so its button stays hidden and disabled
					 // for the rest of the game.
					 usedfiftyfifty = true;
					 fiftyfifty.setAlpha(0);
					 fiftyfifty.setClickable(false);                                     
				 }
			 }
		 });
	 skip1.setOnClickListener (new View.OnClickListener () {
		 public void onClick(View v) {
			 
			 if (usedskip1 == false) {	
					 // A skipped question leaves the score base, before nextQuestion may show the
					 // score. With both skips and 6 correct, the result is 6/8 = 75.0%.
					 totalQuestions--;
					 nextQuestion();
					 usedskip1 = true;
					 skip1.setAlpha(0);
					 skip1.setClickable(false);                                     
				 }
			 }
		 });
	 
	 skip2.setOnClickListener (new View.OnClickListener () {
		 public void onClick(View v) {
			 
			 // Works like the first skip but keeps its own flag, so a game can drop up to two
			 // questions.
			 if (usedskip2 == false) {
				 		
					 totalQuestions--;
					 nextQuestion();
					 usedskip2 = true;
					 skip2.setAlpha(0);
					 skip2.setClickable(false);    
				 }
			 }
	 });
	 

	 
	 // Shows question 0 directly, so the first nextQuestion call moves on to index 1.
	 textView.setText( questions[0]);
	 button1.setText( options[currentQuestion][0]);
	 button2.setText( options[currentQuestion][1]);
	 button3.setText( options[currentQuestion][2]);
	 button4.setText( options[currentQuestion][3]);
	 }
	
	/**
	 * Re-enables the answer buttons and any unused skips, then advances to the next row or ends
	 * the game.
	 */
	public void nextQuestion() {
		 button1.setClickable(true);
		 button2.setClickable(true);
		 button3.setClickable(true);
		 button4.setClickable(true);
		 skip1.setClickable(!usedskip1);
		 skip2.setClickable(!usedskip2);
		 
		
		 
		 // Trace: questionQue starts at 0, so calls 1 to 9 raise currentQuestion to 1 to 9. The
		 // tenth call comes after question 9 is answered or skipped; it finds questionQue equal to
		 // SIZE, calls finishGame, leaves currentQuestion at 9 and raises questionQue to 10, which
		 // onAdClosed reads as finished.
		 if(questionQue <= SIZE) {
			 if (questionQue < SIZE) {
				 currentQuestion++;
			 } else {
				 finishGame();
			 }
			 textView.setText(questions[currentQuestion]);
			 correctAnswer = answers[currentQuestion];
			 button1.setText( options[currentQuestion][0]);
			 button2.setText( options[currentQuestion][1]);
			 button3.setText( options[currentQuestion][2]);
			 button4.setText( options[currentQuestion][3]);
			 // Restores the alpha that fifty-fifty may have set to 0, so hidden buttons show again
			 // on the new question.
			 button1.setAlpha(1);
			 button1.setClickable(true);
			 button2.setAlpha(1);
			 button2.setClickable(true);
			 button3.setAlpha(1);
			 button3.setClickable(true);
			 button4.setAlpha(1);
			 button4.setClickable(true);
			 
		 
	 	questionQue++; 
		 } else {
			 finishGame();
		 }
		 }
		 /**
		  * location is the button index 0 to 3, and each case compares that button's entry in the
		  * current row with correctAnswer. A hit adds one to amountCorrect and turns that button
		  * green. A miss turns it red and turns green whichever other button shows correctAnswer.
		  * In both cases a Handler posts a task for 750 ms later that restores the bar background
		  * and calls nextQuestion, so the colours stay visible for a moment.
		  */
		 public void checkAnswer(String answer, int location) {
			 Log.d("myTag", " " + location);
			 // The answers and skips take no more taps until nextQuestion, so a pick is counted once.
			 button1.setClickable(false);
			 button2.setClickable(false);
			 button3.setClickable(false);
			 button4.setClickable(false);
			 skip1.setClickable(false);
			 skip2.setClickable(false);
		 switch(location) {
		 	case 0:
			 if(options[currentQuestion][0] == correctAnswer) {
				 amountCorrect++;
				 button1.setBackgroundResource(R.drawable.green);
				   Handler handler = new Handler(); 
				    handler.postDelayed(new Runnable() { 
				         public void run() { 
				        	 button1.setBackgroundResource(R.drawable.bar);
				        	 button1.setClickable(false);
								 button2.setClickable(false);
								 button3.setClickable(false);
								 button4.setClickable(false);
								 nextQuestion();
				         } 
				    }, 750);
				 // correct
			 } else {
				button1.setBackgroundResource(R.drawable.red);
				if(button2.getText() == correctAnswer) {
					button2.setBackgroundResource(R.drawable.green);
				}
				if(button3.getText() == correctAnswer) {
					button3.setBackgroundResource(R.drawable.green);
				}
				if(button4.getText() == correctAnswer) {
					button4.setBackgroundResource(R.drawable.green);
				}
			  // On a miss all four backgrounds are reset, because the green mark may be on any of
			  // the other buttons.
			  Handler handler = new Handler(); 
			    handler.postDelayed(new Runnable() { 
			         public void run() { 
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
			 }
		 	 break;
		 	case 1:
			 if(options[currentQuestion][1] == correctAnswer) {
				 amountCorrect++;
				 button2.setBackgroundResource(R.drawable.green);
				 Handler handler = new Handler(); 
				    handler.postDelayed(new Runnable() { 
				         public void run() { 
				        	 button1.setClickable(false);
							 button2.setClickable(false);
							 button3.setClickable(false);
							 button4.setClickable(false);
				        	 button2.setBackgroundResource(R.drawable.bar);
							 nextQuestion();
				         } 
				    }, 750);
			 } else {
				 button2.setBackgroundResource(R.drawable.red);
				 if(button1.getText() == correctAnswer) {
						button1.setBackgroundResource(R.drawable.green);
					}
					if(button3.getText() == correctAnswer) {
						button3.setBackgroundResource(R.drawable.green);
					}
					if(button4.getText() == correctAnswer) {
						button4.setBackgroundResource(R.drawable.green);
					}
			  Handler handler = new Handler(); 
			    handler.postDelayed(new Runnable() { 
			         public void run() { 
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
			 }
			 break;
		 	case 2:
			 if(options[currentQuestion][2] == correctAnswer) {
				 amountCorrect++;
				 button3.setBackgroundResource(R.drawable.green);
				 Handler handler = new Handler(); 
				    handler.postDelayed(new Runnable() { 
				         public void run() { 
				        	 button1.setClickable(false);
							 button2.setClickable(false);
							 button3.setClickable(false);
							 button4.setClickable(false);
				        	 button3.setBackgroundResource(R.drawable.bar);
							 nextQuestion();
				         } 
				    }, 750);
			 } else {
				 button3.setBackgroundResource(R.drawable.red);
				 if(button2.getText() == correctAnswer) {
						button2.setBackgroundResource(R.drawable.green);
					}
					if(button1.getText() == correctAnswer) {
						button1.setBackgroundResource(R.drawable.green);
					}
					if(button4.getText() == correctAnswer) {
						button4.setBackgroundResource(R.drawable.green);
					}
				  Handler handler = new Handler(); 
				    handler.postDelayed(new Runnable() { 
				         public void run() { 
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
			 }
			 break;
		 	case 3:
			 if(options[currentQuestion][3] == correctAnswer) {
				 amountCorrect++;
				 button4.setBackgroundResource(R.drawable.green);
				 Handler handler = new Handler(); 
				    handler.postDelayed(new Runnable() { 
				         public void run() { 
				        	 button1.setClickable(false);
							 button2.setClickable(false);
							 button3.setClickable(false);
							 button4.setClickable(false);
				        	 button4.setBackgroundResource(R.drawable.bar);
							 nextQuestion();
				         } 
				    }, 750);
			 } else {
				 button4.setBackgroundResource(R.drawable.red);
				 if(button2.getText() == correctAnswer) {
						button2.setBackgroundResource(R.drawable.green);
					}
					if(button3.getText() == correctAnswer) {
						button3.setBackgroundResource(R.drawable.green);
					}
					if(button1.getText() == correctAnswer) {
						button1.setBackgroundResource(R.drawable.green);
					}
					  Handler handler = new Handler(); 
					    handler.postDelayed(new Runnable() { 
					         public void run() { 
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
			 }
			 break;
		 	
		 	// The shown listeners pass only 0 to 3, so they never reach this branch.
		 	default:
		 		System.out.print("error");
		 	}
		 Log.d("myTag2", " " + amountCorrect);
		 }

		 
		 
	/**
	 * When the interstitial has loaded, the score waits until the ad closes and onAdClosed calls
	 * finishGame again. Otherwise the score screen appears at once.
	 */
	public void finishGame() {
		 if (mInterstitialAd.isLoaded()) {
			    mInterstitialAd.show();
			} else {
				displayFinish();
			}
	 
	}
	 /**
	  * Switches to the finish layout and reads its two score views from it.
	  */
	 public void displayFinish() {
		 setContentView(R.layout.finish);
		 TextView score = findViewById(R.id.score);
		 TextView score2 = findViewById(R.id.score2);
		 
		 Log.d("myTag", " " + totalQuestions);
		 // The cast applies to amountCorrect before dividing, so the division is not truncated.
		 // For example, 5 correct of 10 gives 0.5 * 100 = 50.0% and "5 out of 10"; integer
		 // division would give 5/10 = 0.
		 score.setText((double)amountCorrect/totalQuestions * 100 + "%");
		 score2.setText(amountCorrect + " out of " + totalQuestions);

		 
	 }
	 @Override
	 public void onResume() {
		 super.onResume();
		 // Hands this activity to UnityAds each time it comes back to the front.
		 UnityAds.changeActivity(QuizActivity2.this);
		 
		 }
	/**
	 * Each call starts a fresh load on the same InterstitialAd. It runs once in onCreate and after
	 * every close, so a shown ad is replaced before finishGame checks isLoaded again.
	 */
	private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
	
 }
