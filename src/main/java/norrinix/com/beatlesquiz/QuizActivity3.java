/*
 * Runs a ten-question multiple-choice quiz screen: a tap on one of four answer buttons is scored,
 * the result shows for 750 ms, and then nextQuestion advances until finishGame shows an
 * interstitial ad or the score screen. The questions come from string resources, while answers and
 * options are parallel arrays indexed by currentQuestion, and correctAnswer is kept equal to
 * answers[currentQuestion]. Three one-shot power-ups sit alongside: a fifty-fifty that hides two
 * answer buttons, and two skips that advance without scoring and shrink the score denominator.
 * Progress lives in shared fields (questionQue, amountCorrect, totalQuestions) that the click
 * handlers, the delayed runnables and the ad close listener all read or change.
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

public class QuizActivity3 extends Activity {
	

	 InterstitialAd mInterstitialAd;
     Button button1;
     Button button2;
     Button button3;
     Button button4;
     Button fiftyfifty;
     Random rand;
     Button skip1;
     Button skip2;
     TextView textView;
     String[] questions;
     int counter=0; 
     /**
      * answers[i] is the right choice for questions[i] and must appear with the same text in
      * options[i], because the checks below compare the two by reference.
      */
     String [] answers = {"They are the first songs of four albums",
    		 "I Am the Walrus",
    		 "Till There Was You",
    		 "Scrambled Eggs",
    		 "Let It Be",
    		"George with \"My Sweet Lord\"",
    		 "Eight Arms to Hold You",
    		 "Don’t Pass Me By",
    		 "1966",
    		 "Something"};
     /**
      * Each row holds exactly four choices, in the order they go onto button1 to button4, and the
      * row index matches answers and questions.
      */
     String [] [] options = {
    		  {"They were written by George Harrison",	"They were recorded in one take",	"They were No. 1 singles",	"They are the first songs of four albums"},
   			 {"I Am the Walrus",	"Come Together"	,"A Day in the Life",	"Strawberry Fields Forever"},
    			 {"My Favorite Things",	"Luck Be a Lady" ,"Till There Was You"	,"Some Enchanted Evening"},
    			 {"All My Troubles",	"Scrambled Eggs", "Melancholy Love Song",	"Why'd She Have to Go?"},
    			 {"Abbey Road",	"The White Album" ,"Magical Mystery Tour",	"Let It Be" },
    			 {"George with \"My Sweet Lord\"",	"John with \"Imagine\"", 	"Paul with \"Band on the Run\"",	"Ringo with \"Photograph\""}, 
    			 {"Ringo’s Big Adventure",	"I Need Somebody" ,"Ticket to Ride"	,"Eight Arms to Hold You"},
    			 {"Octopus’s Garden",	"Act Naturally"	,"Fool on the Hill",	"Don’t Pass Me By"},
    			 {"1967",	"1966",	"1968"	,"1969"}, 
    			 {"Yesterday",	"We Can Work it Out" ,"All You Need is Love",	"Something"},
    			 };
     int currentQuestion = 0;
     String correctAnswer = answers[currentQuestion]; // Answer to the first question; updated in nextQuestion
     /**
      * SIZE is the last valid index (9 for ten answers), not the count; nextQuestion and the ad
      * listener compare questionQue against it.
      */
     int SIZE = answers.length-1; 
     /**
      * totalQuestions starts at 10 and is the denominator of the final score; each skip lowers it
      * by one, so with two skips it never drops below 8.
      */
     int totalQuestions=SIZE+1;
     boolean usedskip1=false; //used to disable power-ups once used
     boolean usedskip2=false;
     boolean usedfiftyfifty=false; 
     int amountCorrect=0;//amount of questions correctly answered, preset to 0
     int questionQue = 0; //Counts questions moved past; the game finishes once it exceeds SIZE
     
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_main);
         
         // The interstitial is created and loaded here so that finishGame can show it if loading
         // has completed by the end of the quiz.
         mInterstitialAd = new InterstitialAd(this); 
		 mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		 mInterstitialAd.setAdListener(new AdListener() {
      	  @Override
      	  public void onAdClosed() {
      	    // Starts loading the next ad right away, so a later finishGame has one to check for.
      	    requestNewInterstitial();
      	    // questionQue exceeds SIZE only after the last question has been passed, so closing an
      	    // ad shown at game end leads back into finishGame.
      	    if(questionQue>SIZE){
         		 finishGame();
         	 }
      	  }
      	});
      	requestNewInterstitial(); 
         
         

         // Ten question strings, index-aligned with answers and options; questions[i] is asked
         // with the choices in options[i].
         questions = new String[] { getString(R.string.q21), getString(R.string.q22), getString(R.string.q23), getString(R.string.q24), getString(R.string.q25), getString(R.string.q26),
         		getString(R.string.q27), getString(R.string.q28), getString(R.string.q29), getString(R.string.q30)};
        
         button1 = findViewById(R.id.button1);
         button2 = findViewById(R.id.button2);
         button3=findViewById(R.id.button3);
         button4=findViewById(R.id.button4);
         fiftyfifty=findViewById(R.id.fiftyfifty);
         skip1=findViewById(R.id.skip1);
         skip2=findViewById(R.id.skip2);
         textView = findViewById(R.id.textView);
         
         
         // Each answer button passes the choice text in its slot and its slot index, so
         // checkAnswer knows which button to color.
         button1.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {        
                 checkAnswer(options[currentQuestion][0],0); 
           }
         });
         
         button2.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
            	 checkAnswer(options[currentQuestion][1],1);
             }
         });
         button3.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {   
            	 checkAnswer(options[currentQuestion][2],2);
             }
         });
         button4.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {        
            	 checkAnswer(options[currentQuestion][3],3);  
             }
         });
         fiftyfifty.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
           
             {   
            	 // Hides two of the buttons that do not hold correctAnswer by making them
            	 // transparent and unclickable; button4 is never hidden, because the final branch
            	 // covers the case where button4 holds the answer.
            	 if(!usedfiftyfifty){
                     if(correctAnswer==button1.getText()){
                        button2.setAlpha(0);
                        button2.setClickable(false);
                        button3.setAlpha(0); //set alpha to zero = invisible
                        button3.setClickable(false);
                    	 
                     }
                     else if(correctAnswer==button2.getText()){
                         button1.setAlpha(0);
                         button1.setClickable(false);
                         button3.setAlpha(0); //set alpha to zero = invisible
                         button3.setClickable(false);
                     
                     }
                     else if(correctAnswer ==button3.getText()){
                         button1.setAlpha(0);
                         button1.setClickable(false);
                         button2.setAlpha(0); //set alpha to zero = invisible
                         button2.setClickable(false);
                         
                     }
                     else{
                         button2.setAlpha(0);
                         button2.setClickable(false);
                         button3.setAlpha(0); 
                         button3.setClickable(false);
                         
                     }
                     // The flag and the hidden button make this a one-time power-up for the whole
                     // game; nextQuestion restores the answer buttons but never touches
                     // fiftyfifty.
                     usedfiftyfifty=true;
                     fiftyfifty.setAlpha(0); 
                     fiftyfifty.setClickable(false);
                     
                    }
                }
            
       });
       
         skip1.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             { 
                 if(!usedskip1){
                     totalQuestions=totalQuestions-1; //a skipped question does not count toward the score
                     // nextQuestion also raises questionQue, so a skip uses up one of the ten
                     // question slots while amountCorrect stays unchanged.
                     nextQuestion(); 
                     // These come after nextQuestion because nextQuestion re-enables skip1 from
                     // the still-false flag; making it unclickable afterwards keeps it off.
                     usedskip1=true;
                     skip1.setAlpha(0); //set alpha to zero = invisible
                     skip1.setClickable(false);
                    }
                }
            
       });
         skip2.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {        
            	 if(!usedskip2){
                     totalQuestions=totalQuestions-1; //a skipped question does not count toward the score
                     nextQuestion(); 
                     // Same order as skip1: the flag and unclickable state must be set after
                     // nextQuestion has re-enabled the button.
                     usedskip2=true;
                     skip2.setAlpha(0); //set alpha to zero = invisible
                     skip2.setClickable(false);
                    
                    }
             }
        
         });
         
      
 	   // Shows the first question directly, since nextQuestion runs only after a question is
 	   // answered or skipped, and it moves past index 0.
 	   textView.setText(questions[0]); 
 	   button1.setText(options[currentQuestion][0]);
 	   button2.setText(options[currentQuestion][1]);
	   button3.setText(options[currentQuestion][2]);
	   button4.setText(options[currentQuestion][3]);
      
     }

     
     /**
      * Re-enables the buttons and then advances. Trace: questionQue and currentQuestion both start
      * at 0, and each call made while questionQue is below SIZE moves currentQuestion up by one,
      * so after nine calls question 9 is shown with questionQue at 9. The tenth call finds
      * questionQue equal to SIZE, calls finishGame, leaves currentQuestion at 9 and raises
      * questionQue to 10.
      */
     public void nextQuestion(){
    	 button1.setClickable(true);
    	 button2.setClickable(true);
    	 button3.setClickable(true);
    	 button4.setClickable(true);
    	 // Skips come back after checkAnswer disabled them only while unused; a used skip stays
    	 // off.
    	 skip1.setClickable(!usedskip1);
    	 skip2.setClickable(!usedskip2);
    	 
    	 	if(questionQue<=SIZE){
		     //Counts up
        		 if (questionQue < SIZE){
		    		 currentQuestion=currentQuestion+1;
		    	 }
		    	 else{
		     		finishGame();
		     	 }
		     // Text and correctAnswer are refreshed from the three parallel arrays together, and
		     // full opacity is restored so buttons hidden by fifty-fifty reappear for the new
		     // question.
		     textView.setText(questions[currentQuestion]);
		     correctAnswer = answers[currentQuestion];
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
		     // Counts this step whether it came from an answer or a skip.
		     questionQue=questionQue+1; 
    	 	}
		    else{
		    	// Reached only if nextQuestion is called again once questionQue has passed SIZE.
		    	finishGame();
		    }
     
     }
     /**
      * Scores a pick and shows feedback; location 0 to 3 names the tapped button, and each case
      * waits 750 ms before calling nextQuestion so the colors stay visible.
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
    		 switch (location){
   		 	
   		     case 0: 
   		     {
   		    	// The reference comparison matches because both values come from string literals
   		    	// with the same content, which Java interns to a single object.
   		    	if(options[currentQuestion][0] == correctAnswer){
       		    	// Only a correct pick raises amountCorrect; wrong picks and skips leave it as
       		    	// it is.
       		    	amountCorrect=	amountCorrect+1;
       		    	button1.setBackgroundResource(R.drawable.green);
       		    	
       		    
   		    	 	// A Handler made with no arguments posts to the looper of the current thread,
   		    	 	// here the UI thread running the click, so the delayed runnable may update
   		    	 	// views.
   		    	 	Handler handler1 = new Handler(); 
   		    		handler1.postDelayed(new Runnable() { 
   		    		   public void run(){ 
   		    		  	// Only the tapped button was colored, so only it needs its normal
   		    		  	// background back.
   		    		  	button1.setBackgroundResource(R.drawable.bar);
   		    		  	button1.setClickable(false);
	       		    	button2.setClickable(false);
	       		    	button3.setClickable(false);
	       		    	button4.setClickable(false);
	       		    	
	   		    		nextQuestion();
   		    		   } 
   		    		}, 750); 
             
       		    	
    		    	}
    		    	else{
    		    	// Marks the pick red, then turns green whichever other button holds
    		    	// correctAnswer, so the player sees the right choice during the delay.
    		    	button1.setBackgroundResource(R.drawable.red);
    		    
    							
	    		    	if(button2.getText() ==correctAnswer){
	    		    		button2.setBackgroundResource(R.drawable.green);
	    		    	}
	    		    	if(button3.getText() ==correctAnswer){
    		    			button3.setBackgroundResource(R.drawable.green);
    		    		}
    		    		if(button4.getText() ==correctAnswer){
		    		    	button4.setBackgroundResource(R.drawable.green);
		    		    }
    		    	
    		    		Handler handler2 = new Handler(); 
    		    		handler2.postDelayed(new Runnable() { 
    		    		   public void run(){ 
    		    		  	// All four are reset because any two of them may have been colored.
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
   		     
   		     // Cases 1 to 3 repeat case 0 for button2, button3 and button4, and on a wrong pick
   		     // each one checks the other three buttons for the correct answer.
   		     case 1: 
   		     {
    		    	if(options[currentQuestion][1] == correctAnswer){
    		    		amountCorrect=	amountCorrect+1;
       		    		button2.setBackgroundResource(R.drawable.green);
    		
    		    	 	Handler handler3 = new Handler(); 
	    		    		handler3.postDelayed(new Runnable() { 
	    		    		   public void run(){ 
		     		    		button1.setClickable(false);
		   		       		    button2.setClickable(false);
		   		       		 	button3.setClickable(false);
		   		       		   	button4.setClickable(false);
		   		       		   	button2.setBackgroundResource(R.drawable.bar);
			    		    	nextQuestion();
	    		    		   } 
	    		    		}, 750); 
       		    	}
    		    	else{
    		    		button2.setBackgroundResource(R.drawable.red);
    		    		
    		    		
    							
	    		    	if(button1.getText() ==correctAnswer){
	    		    		button1.setBackgroundResource(R.drawable.green);
	    		    	}
	    		    	if(button3.getText() ==correctAnswer){
    		    			button3.setBackgroundResource(R.drawable.green);
    		    		}
    		    		if(button4.getText() ==correctAnswer){
		    		    	button4.setBackgroundResource(R.drawable.green);
		    		    }
    		    		
    		    		
	    		    
	    		    	Handler handler4 = new Handler(); 
    		    		handler4.postDelayed(new Runnable() { 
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
    		    	}
       		    	break;
   		     }
   		     
   		     case 2:
   		     {
       		    	if(options[currentQuestion][2] == correctAnswer){
       		    		amountCorrect=amountCorrect+1;
       		    		button3.setBackgroundResource(R.drawable.green);
      		    	 	Handler handler5 = new Handler(); 
	    		    		handler5.postDelayed(new Runnable() { 
	    		    		   public void run(){ 
	    		    		     	button1.setClickable(false);
	   			       		       	button2.setClickable(false);
	   			       		       	button3.setClickable(false);
	   			       		       	button4.setClickable(false);
	   			       		        button3.setBackgroundResource(R.drawable.bar);
		    		    		
		    		    		nextQuestion();
	    		    		   } 
	    		    		}, 750); 

       		    	}
   		    	else{
       		    		button3.setBackgroundResource(R.drawable.red);
       							
	    		    	if(button2.getText() ==correctAnswer){
	    		    		button2.setBackgroundResource(R.drawable.green);
	    		    	}
	    		    	if(button1.getText() ==correctAnswer){
    		    			button1.setBackgroundResource(R.drawable.green);
    		    		}
    		    		if(button4.getText() ==correctAnswer){
		    		    	button4.setBackgroundResource(R.drawable.green);
		    		    }
    		    		
    		    		
	    		    		    		Handler handler6 = new Handler(); 
	    	    		    		handler6.postDelayed(new Runnable() { 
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
    		    	}
   		    	break;
   		     }
   		     
   		     case 3: 
   		     {
	    	   		if(options[currentQuestion][3] == correctAnswer){
	    	   			amountCorrect=	amountCorrect+1;
	       		    	button4.setBackgroundResource(R.drawable.green);
	    		    	 	Handler handler7 = new Handler(); 
		    		    		handler7.postDelayed(new Runnable() { 
		    		    		   public void run(){ 
		    		    		  	button1.setClickable(false);
		   			    		    button2.setClickable(false);
		   			    		    button3.setClickable(false);
		   			    		    button4.setClickable(false);
			    		    		button4.setBackgroundResource(R.drawable.bar);
			    		    		nextQuestion();
		    		    		   } 
		    		    		}, 750); 

	    		    	}
	    		    	else{
	       		    		button4.setBackgroundResource(R.drawable.red);
	    		    		
	       							
		    		    	if(button2.getText() ==correctAnswer){
		    		    		button2.setBackgroundResource(R.drawable.green);
		    		    	}
		    		    	if(button3.getText() ==correctAnswer){
	    		    			button3.setBackgroundResource(R.drawable.green);
	    		    		}
	    		    		if(button1.getText() ==correctAnswer){
			    		    	button1.setBackgroundResource(R.drawable.green);
			    		    }
	    		    		Handler handler8 = new Handler(); 
		    		    		handler8.postDelayed(new Runnable() { 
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
	    		    	}
	       		     	break;
       			     }
  		     	
  		     // Not reached from the four answer listeners, which pass only 0 to 3.
  		     default: System.out.print("error");
   		     }
    		 Log.d("myTag2", " " + amountCorrect); 

     }
     
     /**
      * With a loaded interstitial, the ad is shown and the listener set in onCreate runs when it
      * closes; otherwise the score screen appears at once.
      */
     public void finishGame(){
    	 if (mInterstitialAd.isLoaded()) {
     		mInterstitialAd.show();
     	}
     	else{
     		displayFinish(); 
     	}

     }
     public void displayFinish(){
    	// Replaces the whole layout, so the quiz buttons leave the screen and the score views are
    	// looked up in the new layout.
    	setContentView(R.layout.finish);
    	
    	TextView score = findViewById(R.id.score);
  	    TextView score2 = findViewById(R.id.score2);
  	    Log.d("myTag", " " + totalQuestions);
 	    // The double cast avoids integer division, and no rounding is applied: 8 correct out of 10
 	    // shows 80.0%, and 9 correct after one skip shows 100.0%.
 	    score.setText((((double)(amountCorrect)/(totalQuestions))*100) + "%");//amount correct out of total
 	    // Shows the raw count, for example 8 out of 10, or 8 out of 9 after one skip.
 	    score2.setText((amountCorrect)+ " out of " + (totalQuestions));
     }
     
    @Override
   	 public void onResume()    
   	 {
   	  super.onResume();
   	  // Hands the Unity Ads SDK this activity each time it returns to the foreground.
   	  UnityAds.changeActivity(this);
   	 } 
   	
   
     /**
      * Builds a request with a test-device entry and starts an asynchronous load; isLoaded in
      * finishGame reports whether that load has completed.
      */
     private void requestNewInterstitial() {
         AdRequest adRequest = new AdRequest.Builder()
                 .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                 .build();
         mInterstitialAd.loadAd(adRequest);
     }
     
}
