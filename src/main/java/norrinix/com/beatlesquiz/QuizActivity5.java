/*
 * Runs a ten-question multiple-choice quiz screen: onCreate loads the question texts from string
 * resources and pairs them by index with the hard-coded answers and four-option rows, then wires
 * the four answer buttons, a 50/50 button and two skip buttons. A tap on an answer goes to
 * checkAnswer, which locks input, colours the buttons, counts a hit and after 750 ms calls
 * nextQuestion to load the next index. The fields currentQuestion, questionQue, correctAnswer,
 * amountCorrect and totalQuestions carry the game state between these callbacks. Once the last
 * question is passed, finishGame shows a loaded interstitial, whose close callback calls
 * finishGame again; with no loaded ad it shows the score at once.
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

public class QuizActivity5 extends Activity {

	Button button1, button2, button3, button4, fiftyfifty, skip1, skip2;
	TextView textView;
	InterstitialAd mInterstitialAd;
	int counter= 0;


	
	/**
	 * Entry i here, row i of options and entry i of questions all describe question i, so the
	 * three arrays must keep the same length and order; each answer is the same literal as one
	 * entry of its options row.
	 */
	String answers[] = {"One After 909", "The Inner Light", "Strawberry Fields Forever", "The Ballad of John and Yoko", "French horn", "You Can't Do That", "Jane Asher", "I've Got a Feeling", "John Lennon", "Getting Better"};
	/**
	 * Each row holds exactly four titles, shown on button1 to button4 in order; the correct one
	 * sits at a different column from row to row, and no row repeats a title.
	 */
	String options[][] = {
			
			{
				"Two of Us",
				"One After 909",
				"Dig a Pony",
				"Get Back"
			},
			
			
			{	
				"She Said She Said",
				"Within You Without You",
				"The Inner Light",
				"Love You To"
				
				
			},
			
			{
				"Come Together",
				"Penny Lane",
				"I am a Walrus",
				"Strawberry Fields Forever"
			},
			
			{
				
				"Two of Us",
				"Don’t Let Me Down",
				"The Ballad of John and Yoko",
				"You Know My Name (Look Up the Number)",
			},
			
			{
				
				
				"Viola",
				"French horn",
				"Oboe",
				"Tenor sax"
				
			},
			{	"Can’t Buy Me Love",
				"I’ll Be Back",
				"You Can't Do That",
				"I Should’ve Known Better"
			},
			{
				
				
				
				"Ringo Starr",
				"Pattie Boyd",
				"Jane Asher",
				"Cynthia Lennon"
			},
			{
				"I've Got a Feeling",
				"I Me Mine",
				"Because",
				"You Never Give Me Your Money",
			
			},
			
			{
				
				"John Lennon",
				"George Harrison",
				"Eric Clapton",
				"Paul McCartney",
								
			},
			{
				"Getting Better",
				"Fixing a Hole",
				"With a Little Help From My Friends",
				"Penny Lane",
			}	
	};
	
	/**
	 * Filled in onCreate with q41 to q50, ten entries to match the ten answers.
	 */
	String questions[];
	
	
	int currentQuestion = 0;
	/**
	 * This works as a field initializer because answers is declared above it and initializers run
	 * in textual order; nextQuestion overwrites it for each later question.
	 */
	String correctAnswer = answers[currentQuestion];
	/**
	 * SIZE is the last index, 9, while totalQuestions starts at 10 and is the score denominator,
	 * lowered by one for each skip.
	 */
	int SIZE = answers.length-1;
	int totalQuestions = SIZE + 1;
	Random rand;
	
	/**
	 * Each lifeline flag is set once and never reset, so each lifeline works once per game.
	 */
	boolean usedskip1 = false;
	boolean usedskip2 = false;
	boolean usedfiftyfifty = false;
	
	int amountCorrect = 0;

	/**
	 * Counts passes through nextQuestion; unlike currentQuestion it climbs past SIZE to 10, and
	 * the ad listener uses that to tell the game has ended.
	 */
	int questionQue = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		

	    // Create the interstitial.
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    mInterstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdClosed() {
	        	// A fresh load is started so a later finishGame can find a loaded ad.
	        	requestNewInterstitial();
	        	
	        	// The result is shown once the ad after the last question is closed.
	        	if(questionQue > SIZE){
				finishGame();}
	        }
	    });
	    
	    // Loading starts at creation so an ad may be ready when the last question is answered.
	    requestNewInterstitial();
		
		questions = new String[]{getString(R.string.q41),
		getString(R.string.q42),
		getString(R.string.q43),
		getString(R.string.q44),
		getString(R.string.q45),
		getString(R.string.q46),
		getString(R.string.q47),
		getString(R.string.q48),
		getString(R.string.q49),
		getString(R.string.q50),
		};
		
		
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		button4 = findViewById(R.id.button4);
		fiftyfifty = findViewById(R.id.fiftyfifty);
		skip1 = findViewById(R.id.skip1);
		skip2 = findViewById(R.id.skip2);
		textView = findViewById(R.id.textView);
		
		
		
		
		button1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Each answer button passes its own column, 0 to 3, and checkAnswer decides from
				// that index.
				checkAnswer(options[currentQuestion][0], 0);
			}
		});

		
		button2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				checkAnswer(options[currentQuestion][1], 1);
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				checkAnswer(options[currentQuestion][2], 2);
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				checkAnswer(options[currentQuestion][3], 3);
			}
		});
		
		fiftyfifty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The branches compare with ==, that is by reference, so one matches only when
				// getText() returns the same String object held in correctAnswer.
				if (usedfiftyfifty == false)
						{
					
					// Hide two wrong answers.
					if (correctAnswer == button1.getText()){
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
					}
					
					else if (correctAnswer == button3.getText()){
						 button1.setAlpha(0);
						 button1.setClickable(false);
						 button2.setAlpha(0);
						 button2.setClickable(false);
					}
					
					else {
						// Reached when button4 holds the answer or no reference test matched; no
						// branch ever hides button4.
						button2.setAlpha(0);
						button2.setClickable(false);
						button3.setAlpha(0);
						button3.setClickable(false);
					}
					
					// nextQuestion restores the four answer buttons but not this one, so the 50/50
					// stays gone for the rest of the game.
					usedfiftyfifty = true;
					fiftyfifty.setAlpha(0);
					fiftyfifty.setClickable(false);
					
						}
			}
		}); 
		
		skip1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if (usedskip1 == false){
				// The skipped question leaves the denominator: with one skip and 7 right the
				// result reads 7 out of 9.
				totalQuestions--;
				// A skip on the last question goes straight into the ending path of nextQuestion.
				nextQuestion();
				usedskip1 = true;
				skip1.setAlpha(0);
				skip1.setClickable(false);
			}}
		});
		skip2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if (usedskip2 == false){
				totalQuestions--;
				nextQuestion();
				usedskip2=true;
				skip2.setAlpha(0);
				skip2.setClickable(false);
			}}
		});

		
		
		
		// Question 0 is shown here without nextQuestion, so questionQue stays 0 while it is on
		// screen.
		textView.setText(questions[0]);
		button1.setText(options[currentQuestion][0]);
		button2.setText(options[currentQuestion][1]);
		button3.setText(options[currentQuestion][2]);
		button4.setText(options[currentQuestion][3]);
		
		
	}//onCreate

	public void nextQuestion(){
		button1.setClickable(true);
		button2.setClickable(true);
		button3.setClickable(true);
		button4.setClickable(true);
		// checkAnswer disabled both skips; only unused ones are enabled again.
		skip1.setClickable(!usedskip1);
		skip2.setClickable(!usedskip2);
		
				
		// Trace: after question 0, questionQue is 0, so currentQuestion becomes 1 and questionQue
		// 1; after question 8 both reach 9.
		if (questionQue <= SIZE){
			
		// When questionQue equals SIZE the question just finished was the last one: finishGame
		// runs, currentQuestion stays at 9, the rest of this block still runs and questionQue
		// becomes 10.
		if(questionQue < SIZE) {
			currentQuestion++;
		} else {finishGame();
		}
		
		
		
		textView.setText(questions[currentQuestion]);

		 // Kept in step with currentQuestion, since the 50/50 and checkAnswer read this field
		 // rather than answers.
		 correctAnswer = answers[currentQuestion];
		
		
			button1.setText(options[currentQuestion][0]);
			button2.setText(options[currentQuestion][1]);
			button3.setText(options[currentQuestion][2]);
			button4.setText(options[currentQuestion][3]);
			// Alpha and clickability are restored because the 50/50 may have hidden two buttons on
			// the previous question.
			button1.setAlpha(1);
			button1.setClickable(true);
			button2.setAlpha(1);
			button2.setClickable(true);
			button3.setAlpha(1);
			button3.setClickable(true);
			button4.setAlpha(1);
			button4.setClickable(true);
			
		
	
		questionQue++;
		
		}
		
		else {
			finishGame();
		}
			
	

	}
	
	/**
	 * Only location decides the branch; each branch compares the tapped column with correctAnswer,
	 * then posts a 750 ms delayed step that resets colours and calls nextQuestion.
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
		
		switch(location){
		
		
			
		case (0):{
		
			// Both strings come from identical literals in this class, which Java interns, so ==
			// holds exactly for the correct column: on question 0 only column 1, "One After 909",
			// matches.
			if (options[currentQuestion][0] == correctAnswer){
				amountCorrect++;
				 button1.setBackgroundResource(R.drawable.green);
				 // The Handler is created on the main thread inside a click, so the delayed step
				 // runs there, after the green colour has been visible for 750 ms.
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
				 
		
				 
			}
			
			else { 
				
				 // On a miss the tapped button turns red and whichever other button shows the
				 // answer turns green; because no row repeats a title, at most one of the three
				 // tests matches.
				 button1.setBackgroundResource(R.drawable.red);
				
				
					if (button2.getText() == correctAnswer){
				 button2.setBackgroundResource(R.drawable.green);
				}
				
				
				if (button3.getText() == correctAnswer){
			 button3.setBackgroundResource(R.drawable.green);
			}
				
				if (button4.getText() == correctAnswer){
				 button4.setBackgroundResource(R.drawable.green);
				}
				
				// All four backgrounds are reset here because both the tapped button and the
				// revealed correct one may have changed.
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
			
		}
		// Same handling as column 0, with button2 as the tapped button.
		case(1): {
			if (options[currentQuestion][1] == correctAnswer){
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
			} 
			
			else {
				button2.setBackgroundResource(R.drawable.red);
					if (button1.getText() == correctAnswer){
			button1.setBackgroundResource(R.drawable.green);
			} 
					
					if (button3.getText() == correctAnswer){
				 button3.setBackgroundResource(R.drawable.green);
			 	} 
					
					if (button4.getText() == correctAnswer){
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
		}
		
		// Same handling as column 0, with button3 as the tapped button.
		case(2): {
			if (options[currentQuestion][2] == correctAnswer){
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
				 
			} 
			
			else {
				button3.setBackgroundResource(R.drawable.red);
				if (button2.getText() == correctAnswer){
			 button2.setBackgroundResource(R.drawable.green);
			} 
				if (button1.getText() == correctAnswer){
				 button1.setBackgroundResource(R.drawable.green);
				} 
				if (button4.getText() == correctAnswer){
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
		}			
		
		// Same handling as column 0, with button4 as the tapped button.
		case(3): {
			if (options[currentQuestion][3] == correctAnswer){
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
				  
				 
			} 
			
			else {
				button4.setBackgroundResource(R.drawable.red);
				if (button2.getText() == correctAnswer){
			 button2.setBackgroundResource(R.drawable.green);
			}
				if (button3.getText() == correctAnswer){
				 button3.setBackgroundResource(R.drawable.green);
				} 
				if (button1.getText() == correctAnswer){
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
		}
		// The four listeners only pass 0 to 3, so they never reach this branch.
		default: {
			System.out.print("error");
			}
		

		}

		Log.d("myTag2", " " + amountCorrect);
	
		}
	
	/**
	 * Called from nextQuestion at the end and again from onAdClosed once questionQue is past SIZE;
	 * the score screen appears only on a call that finds no loaded ad.
	 */
	public void finishGame(){

		if (mInterstitialAd.isLoaded()) {
		    mInterstitialAd.show();
		}
		else {
			displayFinish();
		}
		
	}
	
	/**
	 * Replaces the whole layout, so the score views are looked up in the new layout.
	 */
	public void displayFinish(){
        setContentView(R.layout.finish);

		TextView score = findViewById(R.id.score);
		TextView score2 = findViewById(R.id.score2);
		

		Log.d("myTag", " " + totalQuestions);
		
		// The cast avoids integer division, and nothing rounds the result: 8 correct out of
		// 9 prints "88.88888888888889%".
		score.setText((double)amountCorrect/totalQuestions * 100 + "%");
		// Example: 9 right with no skips gives 90.0% and "9 out of 10"; with both skips used the
		// denominator is 8.
		score2.setText(amountCorrect + " out of " + totalQuestions);
	}
	
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Unity Ads is handed this activity on every resume, including the first start.
		UnityAds.changeActivity(this);
	}
	/**
	 * Builds a request marked for a test device and starts loading; isLoaded in finishGame reports
	 * whether this load has finished.
	 */
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
	        .build();
	    mInterstitialAd.loadAd(adRequest);
	}
	
	
}
