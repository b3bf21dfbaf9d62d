/*
 * Shows a paged grid of movie items for one of six modes, and plays an item through a chain of
 * server requests. The list comes as JSON from the URL passed in the launching intent, and the
 * parser used depends on nMode. The initial, next and previous fetches each reload the whole list,
 * keep the ten items of the wanted page, then rebuild the adapter, page dots and navigation
 * buttons. Choosing an item starts an auth request, which stores a token in a static field, then a
 * URL request sent with that token, whose HD/SD addresses start the video player. Any failing step
 * opens ErrorActivity, and the visibility of progress1 marks loading for the key and focus
 * handlers.
 */
package com.braneto.movie.FreeMovie;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braneto.movie.CommonConstant;
import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.ErrorProcess.ErrorCode;
import com.braneto.movie.ErrorProcess.ErrorPosition;
import com.braneto.movie.JSON.GetDataFromServer;
import com.braneto.movie.JSON.JSONParser;
import com.braneto.movie.R;
import com.braneto.movie.Security.Authorization;
import com.braneto.movie.Setup.SetupActivity;
import com.braneto.movie.VideoPlayer.VideoPlayerActivity;
import com.braneto.movie.WebViewActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click, grid item click and focus listener, so each listener set in
 * InitUIControls routes back into this class.
 */
public class MovieActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,View.OnFocusChangeListener{

	/**
	 * Tag for every Log call in this class.
	 */
	static final String TAG = "MovieActivity";
    /**
     * Set at the end of InitUIControls and read inside request header builders, which only run
     * after an item has been chosen.
     */
    Context mCtx;
    /**
     * Replaced on every ShowMovieData call, and the previous adapter gets DeleteMovie first.
     */
    private MovieAdapter mMovieAdapter;
    private GridView gridview;
    /**
     * Holds only the current page once a fetch has been trimmed, at most ten entries, and its
     * index doubles as the grid position passed to ReqestToken. Stays null until the first fetch
     * succeeds.
     */
    ArrayList<MovieItem> movieItem = null;
    /**
     * Global loader instance whose caches ShowMovieData clears before each redraw.
     */
    ImageLoader imageLoader = null;
    /**
     * Loading spinner whose visibility serves as the loading flag: onKeyUp ignores DPAD_RIGHT and
     * onFocusChange pulls focus back while it is VISIBLE.
     */
    private ProgressBar progress1;
    private Button button_previous;
    private Button button_next;
    private Button button_1;
    private Button button_2;
    private Button button_3;
    private TextView textview_title;
    // 15~17 : movie categories, 18~20 : adult categories
    private int nMode =0x000B;
    /**
     * One-based page number; it stays 0 until InitUIControls sets it to 1.
     */
    private int current_page = 0;
    /**
     * Page count at ten items per page, derived from the untrimmed list by
     * CalculateTotalMoviePage.
     */
    private int total_page = 0;
    /**
     * Every list fetch uses this same endpoint whatever the mode; the mode only chooses which
     * JSONParser method reads the reply.
     */
    private String url = null;
    private LinearLayout layoutMovie;
    /**
     * Rebuilt from scratch by each ShowPageIndicator call, one button per page.
     */
    private Button[] button_pager = null;
    /**
     * Static, so one token is shared by every instance. ReqestToken writes it before
     * RequstMovieURL reads it into the Authorization header.
     */
    private static String token;
    
    /**
     * Reads mode and list URL from the intent, starts the first fetch, then binds the views. The
     * fetch callback touches views found in InitUIControls, so it must not complete before that
     * method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
     
		Intent mIntent = getIntent();
        if(mIntent != null)
        {
        	// Bundle.getInt returns 0 for a missing "nMode" key, and no switch in this class
        	// handles 0.
        	nMode = mIntent.getExtras().getInt("nMode");
        }
        else
        {
        	ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_MOVIE,ErrorPosition.ERROR_MOVIE_ACTIVITY_1);
        }
        
        // No fetch can succeed without this URL; a null value is reported, but the request below
        // is still issued.
        url = mIntent.getStringExtra("pMovieURL");
        if(url == null)
        {
        	ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_MOVIE,ErrorPosition.ERROR_MOVIE_ACTIVITY_2);
        }
        
        RequestFreeMovieItem(nMode);
    	InitUIControls();
    }
    

    /**
     * Binds buttons, title, spinner, grid and layout, and registers this activity as their
     * listener. It also resets the page to 1 and takes the image loader, so it has to run before
     * any fetch result is shown.
     */
    public boolean InitUIControls()
    {
    	//button Next and Previous
    	button_previous 		= (Button) findViewById(R.id.button_movie_previous);
    	button_next 			= (Button) findViewById(R.id.button_movie_next);
    	
    	button_previous.setOnClickListener(this);
    	button_next.setOnClickListener(this);
    	
    	
    	//button 1,2,3 : NEW,KOREA,FOREIGN
    	button_1 				= (Button) findViewById(R.id.button1);
        button_2				= (Button) findViewById(R.id.button2);
        button_3				= (Button) findViewById(R.id.button3);
        
        button_1.setOnClickListener(this);
    	button_2.setOnClickListener(this);
    	button_3.setOnClickListener(this);
    	
    	// Only the three category buttons get the focus listener, so onFocusChange only ever sees
    	// those views.
    	button_1.setOnFocusChangeListener(this);
    	button_2.setOnFocusChangeListener(this);
    	button_3.setOnFocusChangeListener(this);
    	
    	button_1.setFocusable(true);
    	button_2.setFocusable(true);
    	button_3.setFocusable(true);

    	// Button1 up goes to button3, and button3 down goes to button1, so D-pad focus loops
    	// through the three categories.
    	button_1.setNextFocusUpId(R.id.button3);
    	button_3.setNextFocusDownId(R.id.button1);
    	      
       
        // Only modes 15 and 18 get labels here; other starting modes keep the text from the
        // layout.
        if ( nMode == 15)
       	{
       		button_1.setText(R.string.text_movie_activity_button1);
       		button_2.setText(R.string.text_movie_activity_button2);    		
       		button_3.setText(R.string.text_movie_activity_button3);  		
       	}
        else if ( nMode == 18)
        {
        	button_1.setText(R.string.text_movie_activity_button4);
       		button_2.setText(R.string.text_movie_activity_button5);    		
       		button_3.setText(R.string.text_movie_activity_button6);
        }
        
        textview_title = (TextView) findViewById(R.id.textview_title);
        
        // Same rule for the title: only modes 15 and 18 set it at startup, and onFocusChange sets
        // it for the others later.
        if ( nMode == 15)
        {      	
        	textview_title.setText(R.string.text_title_movie_new);
        }
        else if ( nMode == 18)
        {
        	textview_title.setText(R.string.text_title_adult_korea);
        }

        progress1 = (ProgressBar)findViewById(R.id.item1_loading);
        
        layoutMovie = (LinearLayout) findViewById(R.id.linearLayout2);
        
        gridview = (GridView) findViewById(R.id.gridview_free_movie);
        gridview.setOnItemClickListener(this);
        
        // Page numbering is one-based; the fetch callback sets this to 1 again when it shows its
        // result.
        current_page = 1;
        mCtx = this;
    	imageLoader = ImageLoader.getInstance();
    	
        return true;
    }
    
    
    /**
     * Posts to the auth endpoint with secureKey and serviceId headers and an empty body. On
     * resultCode 200 it stores the returned token and chains into RequstMovieURL with the same
     * position. The listed failure codes each open the error screen with a fixed code/position
     * pair, and unlisted codes do nothing.
     */
    private void ReqestToken(final int position)
    {   	
    	RequestQueue req_Queue = GetDataFromServer.getInstance(this).getRequestQueue();    	
      	// Volley method 1 is POST.
      	StringRequest postRequest = new StringRequest(1 , "https://movie-server.example/json/api.auth.php", 
      			new Response.Listener<String>() 
      			{
	                      @Override
	                      public void onResponse(String response) 
	                      {
	      	        		 try {
	      	        		      JSONObject root = new JSONObject(response);
	      	        		      int code = root.getInt("resultCode");
	
	      	        		      switch(code)
	      	        		      {
	      	        		      		case 200:
											      String value = root.getString("token");
										
											      // The token must be stored before the next request
											      // is queued, because that request reads it through
											      // GetToken when it builds its headers.
											      SetToken(value);
											      
											      RequstMovieURL(position);      	        		            
	      	        		            
	      	        		            break;
	      	        		      
	      	        		      		case 400:
	      	        		      			ShowErrorMessage(41, 133);
	      	        		      			break;
	      	        		      			
	      	        		      		case 401:
	      	        		      			ShowErrorMessage(42, 134);
	      	        		      			break;
	      	        		      			
	      	        		      		case 408:
	      	        		      			ShowErrorMessage(43, 135);
	      	        		      			break;
	      	        		      			
	      	        		      		case 409:
	      	        		      			ShowErrorMessage(44, 136);
	      	        		      			break;
	      	        		      			
	      	        		      		case 500:
	      	        		      			ShowErrorMessage(45, 137);
	      	        		      			break;
	      	        		      			
	      	        		      		// An unlisted resultCode ends the chain with no message
	      	        		      		// and no player.
	      	        		      		default:
	      	        		      			break;
	      	        		      }                  
	      	        		      
	      	        		  } 
	      	        		  catch (JSONException e) 
	      	        		  {
	      	        			  // A reply that is not valid JSON, or lacks resultCode or token,
	      	        			  // lands here.
	      	        			  ShowErrorMessage(33, 138);
	      	        		       return;
	      	        		      
	      	        		  }                  
	                      }
		  	      }, new Response.ErrorListener() {
		  	    	  	@Override
	                     public void onErrorResponse(VolleyError error) 
		  	    	  	{
		  	    	  		// Uses the four-argument error form so the Volley message is shown;
		  	    	  		// request code 0 falls into the default branch of onActivityResult.
		  	    	  		ShowErrorMessage(34, error.getMessage(), 139, 0);
		  	      	
	                     }
		  	      		}) {
		  	    	  		
		  	    	  			 @Override
			                     public Map<String, String> getHeaders() throws AuthFailureError
		  	    	  			 { 
		  	    	  				 Map<String,String> header = new HashMap<String,String>();
		    		                 header.put("secureKey", Authorization.GetKey(mCtx));
		    		                 header.put("serviceId", Authorization.GetServiceID(mCtx));
		    		             	
		    		                 return header;
			                     }

		                    	@Override
		                    	protected Map<String, String> getParams() 
		                    	{
		                    		
		                    				// Nothing is sent in the body; all request data
		                    				// travels in the headers.
		                    				Map<String,String> params = new HashMap<String, String>();
		                    				
		                                    return params;
		                                    
		                    	}
		                    	
		                 };
		                 
		    	    	 req_Queue.add(postRequest);
    	
		
    	  
    }
    
    /**
     * Posts for the play addresses of one item, authenticated by the stored token and identified
     * by that item's code. On resultCode 200 it hands the hd and sd strings to RequstMovieVideo,
     * and other codes mirror the error handling of ReqestToken with their own positions.
     */
    private void RequstMovieURL(final int position)
    {
    	RequestQueue req_Queue = GetDataFromServer.getInstance(this).getRequestQueue();
		
		StringRequest postRequest = new StringRequest(1 , "https://movie-server.example/json/loadmovieurl.php", 
				new Response.Listener<String>() {
		              @Override
		              
		              public void onResponse(String response) {
			        		 try {
			        		      
								  JSONObject root = new JSONObject(response);
			        		      int code = root.getInt("resultCode");

			        		      switch(code)
			        		      {
			        		      		case 200:
													      String hd_url = root.getString("hd");
													      String sd_url = root.getString("sd");
													      
													      // A JSON null read with getString arrives as the
													      // text "null", so the SD address is turned back into
													      // a Java null. The HD address is passed on as it is.
													      if ("null".equals(sd_url))
													    	  sd_url = null;
													      
													      RequstMovieVideo(hd_url,sd_url);
													      
												            break;
			        		      
			        		      		case 400:
			        		      					ShowErrorMessage(41, 140);
			        		      	                break;
			        		      			
			        		      		case 401:
			        		      					ShowErrorMessage(42, 141);
			        		      	                break;
			        		      			
			        		      		case 408:
			        		      					ShowErrorMessage(43, 142);
			        		      	                break;
			        		      			
			        		      		case 409:
			        		      					ShowErrorMessage(44, 143);
			        		      	                break;
			        		      			
			        		      		case 500:
			        		      					ShowErrorMessage(45, 144);
			        		      	                break;
			        		      			
			        		      		default:	
			        		      				break;
			        		      }                  
			        		      
			        		  } 
			        		  catch (JSONException e) 
			        		  {
			        			  ShowErrorMessage(33, 145);
		      	                  return;
			        		  }                  
		              }}, new Response.ErrorListener() {
		              	
		              @Override
		              public void onErrorResponse(VolleyError error) 
		              {
		            	  ShowErrorMessage(34, error.getMessage(), 146, 0);
	      	                
		              }
		      	
		      			}) {
				    	  		
				    	  			 @Override
					                 public Map<String, String> getHeaders() throws AuthFailureError
				    	  			 { 
				    	  				 Map<String,String> header = new HashMap<String,String>();
				    	  				 // Read when Volley builds the headers, so this is the
				    	  				 // token stored by the latest successful auth reply.
				    	  				 String authToken = GetToken();
				    	  		
				    		             header.put("Authorization", authToken);
				    		             header.put("serviceId", Authorization.GetServiceID(mCtx));
				    		             // movieItem is read inside getHeaders, so the code comes
				    		             // from whatever page list is current when the headers are
				    		             // built. The position must be a valid index into that
				    		             // list.
				    		             header.put("mvcode", movieItem.get(position).GetCode());
				    		             
				    		             return header;
					                 }

				                	@Override
				                	protected Map<String, String> getParams() 
				                	{
				                		Map<String,String> params = new HashMap<String, String>();
				                		
				                        return params;
				                            
				                	}
				                	
				           	     	
				                 };
				                 
				    	    	 req_Queue.add(postRequest);
    }
    
    /**
     * Starts the video player with both addresses as extras, or reports an error when neither is
     * present. The player receives a null sd_url when the server had none.
     */
    private void RequstMovieVideo(String hd_url, String sd_url)
    {
        if ((hd_url == null) && (sd_url == null))	
        {
        	ShowErrorMessage(ErrorCode.ERROR_CODE_VIDEO_URL, ErrorPosition.ERROR_MOVIE_ACTIVITY_17);
        	return;
        }

        Intent i = new Intent(MovieActivity.this, VideoPlayerActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        overridePendingTransition(0, 0);
        i.putExtra("hd_url", hd_url);
        i.putExtra("sd_url", sd_url);
	    startActivity(i);
     
    }
	
	/**
	 * Reads the token shared by all instances; it is null until the first auth reply with code
	 * 200.
	 */
	private String GetToken()
	{
		return token;
	}

	private void SetToken(String c)
	{
		token = c;
	}
    
	/**
	 * Opens the error screen with a reason text and waits for its result under requestcode.
	 * onActivityResult finishes this activity when that code is ERROR_RESULT_SHOW_FINISH.
	 */
	private void ShowErrorMessage(int error_code, String reason, int position, int requestcode)
	{
		Intent i = new Intent(MovieActivity.this, ErrorActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		
		i.putExtra("errorCode", error_code);
		i.putExtra("errorCodeReason", reason);
		i.putExtra("errorCodePosition", position);
		
		startActivityForResult(i,requestcode);
		
		// Hiding the spinner ends the loading state, so focus and DPAD_RIGHT handling work again
		// after an error.
		if((progress1 != null) && (progress1.getVisibility() == View.VISIBLE))
		{
			progress1.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Fire-and-forget variant: no result is awaited, so this activity stays open behind the error
	 * screen.
	 */
	private void ShowErrorMessage(int error_code, int position)
	{
		Intent i = new Intent(MovieActivity.this, ErrorActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		
		i.putExtra("errorCode", error_code);
		i.putExtra("errorCodePosition", position);
		
		startActivity(i);
		
		if((progress1 != null) && (progress1.getVisibility() == View.VISIBLE))
		{
			progress1.setVisibility(View.INVISIBLE);
		}
	}

    /**
     * Maps remote keys to actions and always passes the event on to super. Number keys pick a grid
     * slot, and media keys move between pages. Function keys open other screens.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) 
    {
    	switch(keyCode)
    	{
    		// Key 1 to 9 become positions 0 to 8 and key 0 becomes 9, covering the ten slots of a
    		// page; pressing 3, for example, selects the third item.
    		case KeyEvent.KEYCODE_0:
    			RemoteNumberKeyPress(9);
    			break;
    		
    		case KeyEvent.KEYCODE_1:
    			RemoteNumberKeyPress(0);
    			break;
    			
    		case KeyEvent.KEYCODE_2:
    			RemoteNumberKeyPress(1);
    			break;
    		
    		case KeyEvent.KEYCODE_3:
    			RemoteNumberKeyPress(2);
    			break;
    			
    		case KeyEvent.KEYCODE_4:
    			RemoteNumberKeyPress(3);
    			break;
    			
    		case KeyEvent.KEYCODE_5:
    			RemoteNumberKeyPress(4);
    			break;
    			
    		case KeyEvent.KEYCODE_6:
    			RemoteNumberKeyPress(5);
    			break;
    			
    		case KeyEvent.KEYCODE_7:
    			RemoteNumberKeyPress(6);
    			break;
    			
    		case KeyEvent.KEYCODE_8:
    			RemoteNumberKeyPress(7);
    			break;
    			
    		case KeyEvent.KEYCODE_9:
    			RemoteNumberKeyPress(8);
    			break;
    			
    		// Acts only when the previous button is shown, which is on page 2 and above.
    		case KeyEvent.KEYCODE_MEDIA_REWIND:
    		case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
    			//NAVI 가 있을때만 동작...!!
    			if(button_previous.getVisibility() == View.VISIBLE)
    			{
    				int page = GetCurrentMoviePage();
    				// Every mode maps to the category button of the same column: 15/18 to
    				// button_1, 16/19 to button_2, 17/20 to button_3.
    				switch(nMode)
	    			{
		    			case 15:
		    			case 18:
		    				// On page 2 the list does not step back through
		    				// RequestPreviousFreeMovieItem. Focusing the category button lets
		    				// onFocusChange reload page 1 of that mode instead.
		    				if(page == 2)			//2 page 에서는 button1 으로 이동
		    					button_1.requestFocus();
		    				else
		    					RequestPreviousFreeMovieItem(nMode);		

		    				break;
		    				
		    			case 16:
		    			case 19:
		    				if(page == 2)			//2 page 에서는 button2 으로 이동
		    					button_2.requestFocus();
		    				else
		    					RequestPreviousFreeMovieItem(nMode);				

		    				break;
		    				
		    			case 17:
		    			case 20:
		    				if(page == 2)			//2 page 에서는 button3 으로 이동
		    					button_3.requestFocus();
		    				else
		    					RequestPreviousFreeMovieItem(nMode);				

		    				break;
		    			
		    			default:
		    				Log.e(TAG, "Wrong movie mode");
	    			}
    				
    			}

    			break;
    			
    			case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
        		case KeyEvent.KEYCODE_MEDIA_NEXT:
        			//NAVI 가 있을때만 동작...!!
        			if(button_next.getVisibility() == View.VISIBLE)
        			{
        				// Shown only when the current page is below the total, so this cannot run
        				// past the last page.
        				RequestNextFreeMovieItem(nMode);    				
        			}
        				
        			break;
    			
    			// The D-pad move itself has already happened by key-up; this only adjusts
    			// focusability afterwards, and never while a list is loading.
    			case KeyEvent.KEYCODE_DPAD_RIGHT:
    				if(progress1.getVisibility() != View.VISIBLE)		//로딩중이 아닐때만 동작
    				{
    					if(gridview.isFocused())
	    				{
    						// Next is kept unfocusable after each redraw, so it is made focusable
    						// here only when the grid has focus and Next is shown. A later right
    						// press can then reach it.
    						if((button_next.getVisibility() == View.VISIBLE)&&(button_next.isFocusable() != true))
    						{
    							button_next.setFocusable(true);
    						}
	    				}
	    				else if((!button_next.isFocused()) && (!button_previous.isFocused()))
	    				{
	    					// From anywhere other than the two page buttons, right moves focus
	    					// into the grid.
	    					gridview.setFocusable(true);
	    					gridview.setFocusableInTouchMode(true);
	    					gridview.requestFocus();
	    				}
    				}

    				break;
            
            // Opens setup in initial-setup mode; its result request code is handled by no branch
            // of onActivityResult.
            case KeyEvent.KEYCODE_SETTINGS:
            	Intent i = new Intent(MovieActivity.this, SetupActivity.class);
				i.putExtra("DEVICE_INITIAL_SETUP", true);
				startActivityForResult(i, CommonConstant.REQUEST_CODE_INIT_SETUP);
            	break;
            
            // F-keys open a fixed web page inside WebViewActivity or start another installed app
            // by package name.
            case KeyEvent.KEYCODE_F2:
            	LaunchURL("http://portal.example/m_main.php");
            	break;
            	
            case KeyEvent.KEYCODE_F3:
            	LaunchApplication("com.quickoffice.android", getString(R.string.hana_launcher_office));
            	break;
            	
            case KeyEvent.KEYCODE_F4:
            	LaunchApplication("com.meson.videoplayer", getString(R.string.hana_launcher_movie));
            	break;
            	
            case KeyEvent.KEYCODE_F5:
            	LaunchApplication("com.android.gallery3d", getString(R.string.hana_launcher_photo));
            	break;
            	
            case KeyEvent.KEYCODE_F6:
            	// Targets one named activity of another package directly, so it is not routed
            	// through LaunchApplication's error handling.
            	Intent intent_m = new Intent(Intent.ACTION_MAIN);
    			intent_m.setComponent(new ComponentName("com.braneto.launcher","com.braneto.launcher.GameListActivity"));
    			startActivity(intent_m); 
    			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            	break;
            	
            case KeyEvent.KEYCODE_F7:
            	LaunchApplication("com.google.android.youtube", getString(R.string.hana_launcher_youtube));
            	break;
            	
            case KeyEvent.KEYCODE_F8:
            	LaunchURL("http://www.naver.com");
            	break;
            	
            case KeyEvent.KEYCODE_F9:
            	LaunchURL("https://www.google.com");
            	break;
    			
    			
    		default:
    			break;
    	}
    	
    	
        return super.onKeyUp(keyCode, event);
    }
	
	/**
	 * The page buttons repeat the media-key logic. The category ids only change nMode, without
	 * fetching; loading a category happens in onFocusChange.
	 */
	@Override
	public void onClick(View v) {
		
		Log.d(TAG,"onClick");
		
		switch (v.getId())
		{

			case 	R.id.button_movie_previous:
						// Same page-2 rule as in onKeyUp: focus goes to the mode's category
						// button, and other pages fetch the previous page for that mode.
						int page = GetCurrentMoviePage();
						switch(nMode)
						{
							case 15:			
								if(page == 2)
									button_1.requestFocus();
								else
									RequestPreviousFreeMovieItem(15);
								
							break;
							
							case 16:
								if(page == 2)
									button_2.requestFocus();
								else
									RequestPreviousFreeMovieItem(16);
                                
							break;
							
							case 17:
								if(page == 2)
									button_3.requestFocus();
								else
									RequestPreviousFreeMovieItem(17);
                                
							break;
				
						
							case 18:
								if(page == 2)
									button_1.requestFocus();
								else
									RequestPreviousFreeMovieItem(18);
                                
							break;
							
							case 19:
								if(page == 2)
									button_2.requestFocus();
								else
									RequestPreviousFreeMovieItem(19);
                                
							break;
							
							case 20:
								if(page == 2)
									button_3.requestFocus();
								else
									RequestPreviousFreeMovieItem(20);
                                
							break;
							
							default:
								Log.e(TAG, "Wrong movie mode");
					
						}
			break;
			
			case 	R.id.button_movie_next:
				
						RequestNextFreeMovieItem(nMode);
						
			break;
			
			case R.id.button_1:
				// Keeps the family, 15–17 or 18–20, and switches to its first mode; other modes
				// leave nMode unchanged.
				switch(nMode)
				{
					case 15:
					case 16:
					case 17:
						
							nMode = 15;
						
					break;
					
					case 18:
					case 19:
					case 20:
						
							nMode = 18;
					
					break;
				}
				
			break;
				
			case R.id.button_2:
				// Same mapping for the second column: 16 or 19.
				switch(nMode)
				{
					case 15:
					case 16:
					case 17:
						
							nMode = 16;
						
					break;
					
					case 18:
					case 19:
					case 20:
						
							nMode = 19;
						
					break;
				}
			break;
				
			case R.id.button_3:
				// Same mapping for the third column: 17 or 20.
				switch(nMode)
				{
					case 15:
					case 16:
					case 17:
						
							nMode = 17;
						
					break;
					
					case 18:
					case 19:
					case 20:
						
							nMode = 20;
						
					break;
				}
			break;
		
		}
	}
	
	 /**
	  * Starts playback of the item at a page slot when that slot exists. With 7 items on the page,
	  * key 9 gives position 8, and the size check 7 > 8 fails, so nothing happens.
	  */
	 public void RemoteNumberKeyPress(int position)
	 {
			switch (nMode)
			{
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
					
					// arrayID를 그냥 position으로 사용함
					if(movieItem != null && movieItem.size() > position) 
					{
						ReqestToken(position);	
					}
				break;
		
			}
		 
	}
	
	/**
	 * Handles results from the adult check and from error screens that asked to close this
	 * activity. Other request codes, including 0 from network errors, are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		int offset = 0;
		
		switch (requestCode)
		{
			case CommonConstant.REQUEST_CODE_MOVIE_AUTH:
				// An adult result must carry an "offset" extra, used as the item position for the
				// token request.
				if(resultCode == CommonConstant.RETURN_CODE_MOVIE_ADULT)
				{
					if(data ==  null)
					{
						ShowErrorMessage(ErrorCode.ERROR_CODE_NO_AUTHENTICATION, ErrorPosition.ERROR_MOVIE_ACTIVITY_20);
						return;
					}
					else
					{
						offset = data.getExtras().getInt("offset");
						
						ReqestToken(offset);
					}
		
				}
				else if(resultCode == CommonConstant.RETURN_CODE_MOVIE_CHILD)
				{
					ShowErrorMessage(ErrorCode.ERROR_CODE_NOT_ADULT, ErrorPosition.ERROR_MOVIE_ACTIVITY_21);
				}
				else
				{
					ShowErrorMessage(ErrorCode.ERROR_CODE_UNKNOWN_ERROR, ErrorPosition.ERROR_MOVIE_ACTIVITY_22);
					// Starts the error screen and finishes this activity in the same step, so the
					// error screen does not return a result here.
					finish();
				}
				break;
				
			// Error screens opened with this request code end this activity when they return.
			case CommonConstant.ERROR_RESULT_SHOW_FINISH:
				finish();
				break;
				
			default: 
				break;
		}
	}
	
	/**
	 * Opens the in-app web view on the given address with a fade transition.
	 */
	private void LaunchURL(String address)
	{
		final Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
		intent.putExtra("url_address", address);
   	 	startActivity(intent);
    	overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	/**
	 * Starts another installed app through its launch intent. Any exception on the way is caught
	 * and reported with ERROR_RESULT_SHOW_FINISH, so this activity closes when the error screen
	 * returns.
	 */
	private void LaunchApplication(String packagename, String appname)
	{
		try {
			// getLaunchIntentForPackage returns null when the package has no launcher entry, and
			// the start that follows then fails into the catch.
			Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packagename);
			startActivity( launchIntent );
	        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	        
		} catch (Exception e) {
			ShowErrorMessage(ErrorCode.ERROR_CODE_APPLICATION_NOT_FOUND, appname, ErrorPosition.ERROR_MOVIE_ACTIVITY_23, CommonConstant.ERROR_RESULT_SHOW_FINISH);
		}
	}




	/**
	 * Like the four-argument form but without a reason text; the fetch failure handlers use it
	 * with ERROR_RESULT_SHOW_FINISH so a failed load closes the screen.
	 */
	private void ShowErrorMessage(int error_code, int position, int requestcode)
	{
		Intent i = new Intent(MovieActivity.this, ErrorActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		
		i.putExtra("errorCode", error_code);
		i.putExtra("errorCodePosition", position);
		
		startActivityForResult(i,requestcode);
		
		if((progress1 != null) && (progress1.getVisibility() == View.VISIBLE))
		{
			progress1.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * Returns false and shows an error for a null list, parsed from bad JSON, or an empty list.
	 * The position argument is used only for the null case. An empty list always reports the fixed
	 * ERROR_MOVIE_ACTIVITY_24 position with the caller's error code.
	 */
	private boolean IsValidData(ArrayList<MovieItem> array, int err, int position)
	{
		boolean result = true;
		
    	if(array ==  null)
    	{
    		
    		ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, position);
    		result = false;
    	}
    	else if(array.size() == 0)
        {
    		ShowErrorMessage(err, ErrorPosition.ERROR_MOVIE_ACTIVITY_24);
    		result = false;
         }
    	
    	
    	return result;
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(); 
    	
		overridePendingTransition(0, 0);				    			
    	// Returns result code 7 with an empty intent to whichever activity started this one.
    	setResult(7, intent);
		finish();
	}

	/**
	 * While loading, focus is held on the current mode's category button. Otherwise, a category
	 * button gaining focus switches nMode within its family and starts a fresh load of page 1.
	 * Losing focus does nothing.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Log.d(TAG,"onFocusChange " + nMode);
		
		// Example: in mode 16 while loading, focus reaching button1 is sent back to button_2, so
		// the user cannot start a second category load mid-fetch.
		if(progress1.getVisibility() == View.VISIBLE)		//로딩중
		{
			switch(nMode)
			{
				case 15:
				case 18:
					
					if((hasFocus == true) && (v.getId() != R.id.button1))
					{
						button_1.requestFocus();
					}
				break;
				
				case 16:
				case 19:
					if((hasFocus == true) && (v.getId() != R.id.button2))
					{
						button_2.requestFocus();
					}
				break;
				
				case 17:
				case 20:
					if((hasFocus == true) && (v.getId() != R.id.button3))
					{
						button_3.requestFocus();
					}
				break;
			
				default:
					Log.e(TAG,"Mode Error");
				break;
			}
			
		}
		else
		{
			switch (v.getId())
			{
			
				case R.id.button1:
							
							// The switches below keep the family of the current mode: 15–17 stay
							// movie modes and 18–20 stay adult modes.
							if(hasFocus == true)
							{		
								switch(nMode)
								{
									case 15:
									case 16:
									case 17:
										
											textview_title.setText(R.string.text_title_movie_new);
											nMode = 15;
											
											// Hiding the list and nav buttons and showing the
											// spinner before the fetch puts the screen into the
											// loading state; ShowMovieData or an error ends it.
											layoutMovie.setVisibility((View.GONE));
											progress1.setVisibility((View.VISIBLE));	
											button_next.setVisibility((View.INVISIBLE));
											button_previous.setVisibility((View.INVISIBLE));
											RequestFreeMovieItem(15);	
									break;
									
									case 18:
									case 19:
									case 20:
										
											textview_title.setText(R.string.text_title_adult_korea);
											nMode = 18;
											
											layoutMovie.setVisibility((View.GONE));
											progress1.setVisibility((View.VISIBLE));	
											button_next.setVisibility((View.INVISIBLE));
											button_previous.setVisibility((View.INVISIBLE));
											RequestFreeMovieItem(18);
									break;
								}
							}
							
				break;
					
				case R.id.button2:
							
							if(hasFocus == true)
							{
								switch(nMode)
								{	
									case 15:
									case 16:
									case 17:
										
											textview_title.setText(R.string.text_title_movie_korea);
											nMode = 16;
											
											layoutMovie.setVisibility((View.GONE));
											progress1.setVisibility((View.VISIBLE));	
											button_next.setVisibility((View.INVISIBLE));
											button_previous.setVisibility((View.INVISIBLE));
											RequestFreeMovieItem(16);
									break;
									
									case 18:
									case 19:
									case 20:
									
											textview_title.setText(R.string.text_title_adult_japan);
											nMode = 19;
											
											layoutMovie.setVisibility((View.GONE));
											progress1.setVisibility((View.VISIBLE));	
											button_next.setVisibility((View.INVISIBLE));
											button_previous.setVisibility((View.INVISIBLE));
											RequestFreeMovieItem(19);
									
									break;
								}
							}
							
				break;
					
				case R.id.button3:						
							
							if(hasFocus == true)
							{
								switch(nMode)
								{
									case 15:
									case 16:
									case 17:
										
											textview_title.setText(R.string.text_title_movie_foreign);
											nMode = 17;
	
											layoutMovie.setVisibility((View.GONE));
											progress1.setVisibility((View.VISIBLE));	
											button_next.setVisibility((View.INVISIBLE));
											button_previous.setVisibility((View.INVISIBLE));
											RequestFreeMovieItem(17);
									
									break;
									
									case 18:
									case 19:
									case 20:
										
											textview_title.setText(R.string.text_title_adult_foreign);
											nMode = 20;
	
											layoutMovie.setVisibility((View.GONE));
											progress1.setVisibility((View.VISIBLE));	
											button_next.setVisibility((View.INVISIBLE));
											button_previous.setVisibility((View.INVISIBLE));
											RequestFreeMovieItem(20);
									
									break;
								}
							}
							
				break;
					
				default:
					
				break;
			}
		}
	}
	
	
	
	/**
	 * Fetches the full list for the given mode and shows page 1. Total pages come from the full
	 * list before it is cut to ten items. With 37 items, total becomes 4 and items 0–9 remain. The
	 * parameter shadows the field, so the callback uses the mode captured at call time.
	 */
	private boolean RequestFreeMovieItem(final int nMode)
	{

		GetDataFromServer.getInstance(this).GetJSONData(url, new GetDataFromServer.DataCallback<JSONObject>() {

			@Override
            public void onSuccess(JSONObject data) {
				// The previous list is emptied before the parser result takes its place.
				if(movieItem != null && !movieItem.isEmpty()) movieItem.clear();
				
		    	switch(nMode)
				{
		    		case 15:
					
						movieItem= JSONParser.GetNewMovie(data);
							
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW,ErrorPosition.ERROR_MOVIE_ACTIVITY_25) == false)
							return;
						
							
					break;
		    		
		    		case 16:
			
						movieItem= JSONParser.GetKoreaMovie(data);

						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW_KOREA,ErrorPosition.ERROR_MOVIE_ACTIVITY_26) == false)
							return;
						
					break;
					
		    		case 17:
					
						movieItem = JSONParser.GetForeignMovie(data);
						
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW_FOREIGN,ErrorPosition.ERROR_MOVIE_ACTIVITY_27) == false)
							return;
						
					break;
					
		    		// Adult mode 18 reuses the Korea parser and mode 20 the foreign parser; the
		    		// data differ only through the URL response.
		    		case 18:
			
						movieItem = JSONParser.GetKoreaMovie(data);
						
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_KOREA,ErrorPosition.ERROR_MOVIE_ACTIVITY_37) == false)
							return;
						
					break;

		    		case 19:
						
						movieItem = JSONParser.GetJapanMovie(data);
			
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_JAPAN,ErrorPosition.ERROR_MOVIE_ACTIVITY_38) == false)
							return;
						
					break;
					
		    		case 20:
					
						movieItem = JSONParser.GetForeignMovie(data);
			    			
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_FOREIGN,ErrorPosition.ERROR_MOVIE_ACTIVITY_39) == false)
							return;
						
					break;
					
					default:
					
					break;
						
				}
		    	
				// Page must be reset before ShowMovieData, because that method decides grid focus
				// from the current page.
				SetCurrentMoviePage(1);
    			// Must run while movieItem still holds every item; after the trim below, the count
    			// would always come out as 1.
    			SetTotalMoviePage(CalculateTotalMoviePage(nMode));
        		
    			int nSize = movieItem.size();
        		if(nSize > 10)
        			movieItem.subList(10,nSize).clear();
        		
				ShowMovieData(nMode);
	        	ShowNavigator();
				
            }

			@Override
			public void onFail(VolleyError error) {
				ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_MOVIE_ACTIVITY_28, CommonConstant.ERROR_RESULT_SHOW_FINISH);	
				 
			}
        });

		
		return true;
	}

	/**
	 * Refetches the full list and advances one page, keeping only that page's ten items. Unlike
	 * the initial load, it does not recompute the total page count; it uses the value from the
	 * earlier fetch.
	 */
	private boolean RequestNextFreeMovieItem(final int nMode)
	{
		GetDataFromServer.getInstance(this).GetJSONData(url, new GetDataFromServer.DataCallback<JSONObject>() {

			@Override
            public void onSuccess(JSONObject data) {
								if(movieItem != null && !movieItem.isEmpty()) movieItem.clear();
				
		    	switch(nMode)
				{
		    		case 15:
					
						movieItem= JSONParser.GetNewMovie(data);
							
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW,ErrorPosition.ERROR_MOVIE_ACTIVITY_29) == false)
							return;
							
					break;
		    		
		    		case 16:
			
						movieItem= JSONParser.GetKoreaMovie(data);

						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW_KOREA,ErrorPosition.ERROR_MOVIE_ACTIVITY_30) == false)
							return;
						
					break;
					
		    		case 17:
					
						movieItem = JSONParser.GetForeignMovie(data);
						
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW_FOREIGN,ErrorPosition.ERROR_MOVIE_ACTIVITY_31) == false)
							return;
						
					break;
					
		    		case 18:
			
						movieItem = JSONParser.GetKoreaMovie(data);
						
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_KOREA,ErrorPosition.ERROR_MOVIE_ACTIVITY_40) == false)
							return;
						
					break;

		    		case 19:
						
						movieItem = JSONParser.GetJapanMovie(data);
			
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_JAPAN,ErrorPosition.ERROR_MOVIE_ACTIVITY_41) == false)
							return;
						
					break;
					
		    		case 20:
					
						movieItem = JSONParser.GetForeignMovie(data);
			    			
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_FOREIGN,ErrorPosition.ERROR_MOVIE_ACTIVITY_42) == false)
							return;
						
					break;
					
					default:
					
					break;
						
				}
		    	
				// Example with 37 items on page 1: items 0–9 are dropped, the 27 left are cut to
				// ten, items 10–19, and the page becomes 2. From page 3, items 0–29 are dropped,
				// leaving 30–36, and the page becomes 4.
				int page = GetCurrentMoviePage();
				
				//현재 page 까지의 항목 제거
				if(movieItem.size() > 10)
					movieItem.subList(0,page*10).clear();
				
				if(movieItem.size() > 10)
					movieItem.subList(10,movieItem.size()).clear();
				
				// At the last page the page number is pinned to the total instead of incremented.
				if(page >= GetTotalMoviePage() )
				{
					SetCurrentMoviePage(GetTotalMoviePage());
				}
				else
				{
					page += 1;
		    		SetCurrentMoviePage(page);
				}
				
				ShowMovieData(nMode);
	        	ShowNavigator();
				
            }

			@Override
			public void onFail(VolleyError error) {
				 ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_MOVIE_ACTIVITY_32, CommonConstant.ERROR_RESULT_SHOW_FINISH);	
				 
			}
        });
		
		return true;
	}
	
/**
 * Refetches the full list, steps back one page, clamped at 1, and keeps that page's ten items.
 * Example with 37 items on page 3: page becomes 2, items 0–9 are dropped, and the rest are cut to
 * items 10–19.
 */
private boolean RequestPreviousFreeMovieItem(final int nMode)
{

		GetDataFromServer.getInstance(this).GetJSONData(url, new GetDataFromServer.DataCallback<JSONObject>() {

			@Override
            public void onSuccess(JSONObject data) {
				if(movieItem != null && !movieItem.isEmpty()) movieItem.clear();
				
		    	switch(nMode)
				{
		    		case 15:
					
						movieItem= JSONParser.GetNewMovie(data);
							
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW,ErrorPosition.ERROR_MOVIE_ACTIVITY_33) == false)
							return;
							
					break;
		    		
		    		case 16:
			
						movieItem= JSONParser.GetKoreaMovie(data);

						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW_KOREA,ErrorPosition.ERROR_MOVIE_ACTIVITY_34) == false)
							return;
						
					break;
					
		    		case 17:
					
						movieItem = JSONParser.GetForeignMovie(data);
						
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_NEW_FOREIGN,ErrorPosition.ERROR_MOVIE_ACTIVITY_35) == false)
							return;
						
					break;
					
		    		case 18:
			
						movieItem = JSONParser.GetKoreaMovie(data);
						
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_KOREA,ErrorPosition.ERROR_MOVIE_ACTIVITY_43) == false)
							return;
						
					break;

		    		case 19:
						
						movieItem = JSONParser.GetJapanMovie(data);
			
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_JAPAN,ErrorPosition.ERROR_MOVIE_ACTIVITY_44) == false)
							return;
						
					break;
					
		    		case 20:
					
						movieItem = JSONParser.GetForeignMovie(data);
			    			
						if(IsValidData(movieItem,ErrorCode.ERROR_CODE_EMPTY_FREE_ADULT_FOREIGN,ErrorPosition.ERROR_MOVIE_ACTIVITY_45) == false)
							return;
						
					break;
					
					default:
					
					break;
						
				}
		    	
				SetTotalMoviePage(CalculateTotalMoviePage(nMode));					
				
				int page = GetCurrentMoviePage();
				// page is decremented in place, so the removal below uses the new page number;
				// from page 1 it becomes 0, which stores 1 and removes nothing.
				if(--page < 1)
					SetCurrentMoviePage(1);
				else
					SetCurrentMoviePage(page);
				
				if(page > 1)
				{	
					movieItem.subList(0,(page - 1)*10).clear();
				}
				
				
				if(movieItem.size() > 10)
					movieItem.subList(10,movieItem.size()).clear();
				
				
				ShowMovieData(nMode);
				
				// Runs after ShowMovieData, so the grid gets focus even on page 1, where
				// ShowMovieData had made it unfocusable.
				gridview.setFocusable(true);
				gridview.setFocusableInTouchMode(true);	
				gridview.requestFocus();
				
	        	ShowNavigator();
				
            }

			@Override
			public void onFail(VolleyError error) {
				 ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_MOVIE_ACTIVITY_36, CommonConstant.ERROR_RESULT_SHOW_FINISH);		
				 
			}
        });
		
		return true;
}

	
	/**
	 * Redraws the grid from movieItem for any of the six modes. Before that it stops the image
	 * loader, empties its disk and memory caches and requests a GC. Thumbnails are therefore
	 * loaded again on every page change. It ends the loading state and refreshes the page dots.
	 */
	private boolean ShowMovieData(int nMode)
	{
		if((imageLoader != null) && (imageLoader.isInited()))
        {
        	imageLoader.stop();
        	imageLoader.clearDiskCache();
        	imageLoader.clearMemoryCache();
        	System.gc();
        }
		
		switch(nMode)
		{
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
				// The old adapter is told to release its items before the grid switches to the new
				// one.
				if(mMovieAdapter != null)
				{
					mMovieAdapter.DeleteMovie();
				}
				mMovieAdapter = new MovieAdapter(this, movieItem);
				gridview.setAdapter(mMovieAdapter);
				// Passes the item layout and the ids of its image, title and loading views for the
				// adapter to fill.
				mMovieAdapter.SetAllItems(R.layout.movie_item,R.id.movie_image,R.id.movie_title,R.id.movie_loading);
				
				layoutMovie.setVisibility((View.VISIBLE));
				// GONE rather than INVISIBLE; both end the loading checks, which test only for
				// VISIBLE.
				progress1.setVisibility((View.GONE));
				
				// On page 1 the grid cannot take focus, so focus stays on the category buttons. On
				// later pages the grid takes focus at once.
				if(GetCurrentMoviePage() <= 1)			//첫 page 에서는 gridview 포커스 해제
				{
					gridview.setFocusable(false);
					gridview.setFocusableInTouchMode(false);
				}
				else
				{
					gridview.setFocusable(true);
					gridview.setFocusableInTouchMode(true);	
					gridview.requestFocus();
					
				}
				
				
				// Both page buttons start unfocusable; ShowNavigator makes Previous focusable
				// again, and the DPAD_RIGHT handler does the same for Next.
				button_next.setFocusable(false);
				button_previous.setFocusable(false);
				
				ShowPageIndicator();
			break;
		}
		
		return true;
		
	}
	
	
	
	/**
	 * Grid clicks use the adapter position directly as the index into the current page list and
	 * start the token request chain.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		 switch (nMode)
			{
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
					
					// arrayID를 그냥 position으로 사용함
					ReqestToken(position);	
				break;
		
			}

	}

	private void SetCurrentMoviePage(int i)
	{
		current_page = i;	
	}
	
	private int GetCurrentMoviePage()
	{
		return current_page;
	}
	
	private void SetTotalMoviePage(int i)
	{
		total_page = i;
	}
	
	private int GetTotalMoviePage()
	{
		return total_page;
	}
	
	/**
	 * Rounds the item count up to whole pages of ten: 37 items give 3 then 4, 30 give 3, and an
	 * empty list gives 0. Modes outside 15–20 also give 0.
	 */
	private int CalculateTotalMoviePage(int nMode)
	{
		int count = 0;
		
		switch(nMode)
		{
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			
				count = movieItem.size();
                if (count > 0) 
                	{
                		count /= 10;			//한 page 의 item 개수 = 10개
						
						if ((movieItem.size() % 10) != 0)
							count++;
					}
					
                
			break;	
		}
		
		return count;
	}
	
	private void ShowNavigator()
	{
		
  		//Activates the Next button
       	if(GetCurrentMoviePage() >= GetTotalMoviePage())
        	{
        		// Hidden when on or past the last page. An empty result, with a total of 0,
        		// therefore also hides Next.
        		button_next.setVisibility(View.INVISIBLE);	
        		button_next.setFocusable(false);
        	}
        else
	        {
	        	button_next.setVisibility(View.VISIBLE);
	        	// Shown but left unfocusable; DPAD_RIGHT from the grid makes it focusable when
	        	// needed.
	        	button_next.setFocusable(false);
	        	// Pressing left from Next returns to the grid.
	        	button_next.setNextFocusLeftId(R.id.gridview_free_movie);
            }
        
        //Activates the Previous button
        if(GetCurrentMoviePage() == 1)
        	{
		        // Page 1 has no Previous button, so the mode's category button and the grid are
		        // linked to each other for left and right moves.
		        button_previous.setVisibility(View.INVISIBLE); 
		        button_previous.setFocusable(false); 
		        
		       
		         switch(nMode)
			  	 {
				   	case 15:
				   		// Example for mode 15: right from button1 enters the grid, and left from
				   		// the grid returns to button1; modes 16–20 do the same with their own
				   		// column.
				   		button_1.setNextFocusRightId(R.id.gridview_free_movie);
	
				   		gridview.setNextFocusLeftId(R.id.button1);
				   	break;
				   	
				   	case 16:
				   		button_2.setNextFocusRightId(R.id.gridview_free_movie);
	
				   		gridview.setNextFocusLeftId(R.id.button2);
				   	break;
				   	
				   	case 17:
				   		button_3.setNextFocusRightId(R.id.gridview_free_movie);
	
				   		gridview.setNextFocusLeftId(R.id.button3);
				   	break;
	    				    			
				   	case 18:
				   		button_1.setNextFocusRightId(R.id.gridview_free_movie);
	
				   		gridview.setNextFocusLeftId(R.id.button1);
				   	break;
				   	
				   	case 19:
				   		button_2.setNextFocusRightId(R.id.gridview_free_movie);
	
				   		gridview.setNextFocusLeftId(R.id.button2);
				   	break;
				   	
				   	case 20:
				   		button_3.setNextFocusRightId(R.id.gridview_free_movie);
	
				   		gridview.setNextFocusLeftId(R.id.button3);
				   	break;
	    				    			
		    	  }
        	}
       	else
        	{
        		// From page 2 on, left from the grid reaches Previous, and left from Previous
        		// reaches the mode's category button.
        		button_previous.setVisibility(View.VISIBLE); 
        		button_previous.setFocusable(true);
        		gridview.setNextFocusLeftId(R.id.button_movie_previous);
        		
        		switch(nMode)
    	  		{
   		    	case 15:
   		    		button_previous.setNextFocusLeftId(R.id.button1);
   		    	break;
   		    	
   		    	case 16:
   		    		button_previous.setNextFocusLeftId(R.id.button2);
   		    	break;
   		    	
   		    	case 17:
   		    		button_previous.setNextFocusLeftId(R.id.button3);
   		    	break;
   		    	
   		    	
   		    	case 18:
	    			button_previous.setNextFocusLeftId(R.id.button1);
	    		break;
	    	
		    	case 19:
		    		button_previous.setNextFocusLeftId(R.id.button2);
		    	break;
		    	
		    	case 20:
		    		button_previous.setNextFocusLeftId(R.id.button3);
		    	break;
    	  }

            
            
         }
	}
	
	
	
	/**
	 * Draws one round dot button per page in the bottom bar, red for the current page and grey for
	 * the rest. Page 2 of 4 gives grey, red, grey, grey, and a total of 0 gives no dots. The
	 * locals shadow the page fields of the same names.
	 */
	private void ShowPageIndicator()
	{
		
		int current_page = GetCurrentMoviePage();
		int total_page = GetTotalMoviePage();
		
		LinearLayout bottom_layer = (LinearLayout) findViewById(R.id.layer_movie_pager);
		// Old dots are removed first, because this runs after every redraw.
		bottom_layer.removeAllViews();
		
		button_pager = new Button[total_page];

		  for (int i=0; i <total_page; i++) 
		  {
			  button_pager[i] = new Button(this);
			  if((i+1) == current_page)
			  {
				  button_pager[i].setBackgroundResource(R.drawable.circle_red);
			  }
			  else
			  {
				  button_pager[i].setBackgroundResource(R.drawable.circle_grey);
			  }
			  
		      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		      // LayoutParams margins are in pixels, so the 10 spacing does not scale with screen
		      // density.
		      lp.rightMargin = 10;
		      
		      bottom_layer.addView(button_pager[i], lp);
		      
		  }
	}
	

}
