/*
 * Main screen of a set-top movie app. On creation it checks the device's build properties and
 * network, stores the extras passed in by the launcher, and then either runs setup or starts the
 * image loader and fetches the menu JSON. Three focusable category buttons drive everything:
 * focusing one shows the progress bar, fetches that list through GetDataFromServer, trims it and
 * shows it in the grid through MainMovieListAdapter. nMode records which list is on screen (1
 * premium top 10, 11 new, 12 adult) and steers clicks, number keys and playback, which is a token
 * POST followed by a URL POST and then VideoPlayerActivity. Errors open ErrorActivity; those
 * started with the finish request code close this screen when they return.
 */
package com.braneto.movie;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.ErrorProcess.ErrorCode;
import com.braneto.movie.ErrorProcess.ErrorPosition;
import com.braneto.movie.FreeMovie.MovieActivity;
import com.braneto.movie.FreeMovie.MovieItem;
import com.braneto.movie.FreeMovie.MovieMenuItem;
import com.braneto.movie.JSON.GetDataFromServer;
import com.braneto.movie.JSON.JSONParser;
import com.braneto.movie.PremiumMovie.PremiumMenuItem;
import com.braneto.movie.PremiumMovie.PremiumMovieActivity;
import com.braneto.movie.PremiumMovie.PremiumMovieExtraItem;
import com.braneto.movie.PremiumMovie.PremiumMovieInfoActivity;
import com.braneto.movie.Security.Authorization;
import com.braneto.movie.Setup.SetupActivity;
import com.braneto.movie.VideoPlayer.VideoPlayerActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, dialog-key, focus-change and grid item-click listeners itself, so one
 * onClick and one onFocusChange serve the category buttons, the next button and the dialog
 * buttons, and branch on the view id.
 */
public class MainActivity extends Activity implements View.OnClickListener, DialogInterface.OnKeyListener,
        View.OnFocusChangeListener, AdapterView.OnItemClickListener {
    /**
     * Menus from the loadmenu response. movieMenuItem's first and second entries supply the
     * categories for the new and adult lists in LaunchActivity; premiumMenuItem is handed whole to
     * PremiumMovieActivity.
     */
    ArrayList<MovieMenuItem> movieMenuItem = null;
    ArrayList<PremiumMenuItem> premiumMenuItem = null;
    
    /**
     * The three grid lists, each replaced by its own request callback. Entries are looked up by
     * grid position or remote number, so their order must match what the adapter shows; the new
     * and adult lists are cut to 10 items after loading.
     */
    ArrayList<PremiumMovieExtraItem> premiumMovieExtraTop10Item = null;
    ArrayList<MovieItem> newMovieItem = null;
    ArrayList<MovieItem> adultMovieItem = null;
    
    /**
     * Replaced on every list load. Its Delete methods are called on the old instance before the
     * new adapter is built from the same three list fields.
     */
    private MainMovieListAdapter mMovieListAdapter;
    
    /**
     * Set in InitUIControls and read by the request header builders, so a token or URL request
     * sent before InitSystem has run would have no context to read the stored IDs from.
     */
    Context mCtx;
    static final String TAG = "MainActivity";
    /**
     * Static, so it outlives this instance; SetToken stores the value from a 200 auth reply and
     * RequstMovieURL sends it as the Authorization header.
     */
    private static String token;
    /**
     * Overwritten on every onCreate from CheckSystemInformation; when false, the screen only shows
     * an error.
     */
    public static boolean IsHanaMovieDevice = false;

    private GridView gridview;
    private Button button_image_movie1;
    private Button button_image_movie2;
    private Button button_image_movie3;
    private Button button_next;
    private LinearLayout layoutMovie;
    private TextView textView;
    private ProgressBar progress;
    private Dialog dialog_exit;
    private Dialog dialog_internet_info;
    private Dialog dialog_mouse_info;    
    private Button dialog_exit_button_yes;
    private Button dialog_exit_button_no;
    private Button dialog_internet_info_button_ok;
    private TextView textview_title;
    ImageLoader imageLoader = null;        
    
    /**
     * Debounce flag: onKeyDown forwards only the first down event and onKeyUp clears it, so
     * auto-repeat downs from a held key are swallowed.
     */
    private boolean isKeyOnPress = false;
    /**
     * Holds 1, 11 or 12 after a list has loaded successfully; it is not changed when a load
     * starts, so while the progress bar shows it still names the previously shown list.
     */
    private int nMode = 1;  // init premium movie mode

    @Override
    protected void onDestroy() {
        // Reads the singleton again instead of the field, so cleanup also works when InitSystem
        // never ran and the field is still null; isInited keeps stop and destroy from running on
        // an uninitialized loader.
        ImageLoader imageLoader = ImageLoader.getInstance();
        if( imageLoader != null && imageLoader.isInited())
        {
            imageLoader.stop();
            imageLoader.destroy();
        }
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }  
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main);
                                        
        // The checks run in order, each only if the one before passed: device match, then network,
        // then launcher extras, then a stored service ID.
        IsHanaMovieDevice = CheckSystemInformation();
        
        if( IsHanaMovieDevice == true)
        {            
            if( IsConnectInternet() == true)
            {         
                // The else and the following if form one else-if chain: a launch without extras
                // shows an error and finishes on return; with extras, a missing service ID sends
                // the user to setup, and otherwise the system starts directly.
                if( ReceiveValueFromLauncher() == false)
                {
                    ShowErrorMessage(ErrorCode.ERROR_CODE_ABNORMAL_EXECUTE, ErrorPosition.ERROR_MAIN_ACTIVITY_1, CommonConstant.ERROR_RESULT_SHOW_FINISH);          // không nhận được dữ liệu từ khởi động
                }
                else                    
                                          
                if( InitBranchServiceCode() == false)
                {                    
                    // The flag marks a first-time setup; its result comes back to onActivityResult
                    // under REQUEST_CODE_INIT_SETUP, where completion calls InitSystem.
                    Intent request = new Intent(this, SetupActivity.class);
                    request.putExtra("DEVICE_INITIAL_SETUP", true);
                    startActivityForResult(request, CommonConstant.REQUEST_CODE_INIT_SETUP);               
                }
                else
                {
                    InitSystem();
                }
            }
            else
            {
                // Without a connection only the dialog appears; its OK button finishes the
                // activity in onClick.
                Showdialog_internet_info();
            }
        }
        else
        {
            // Same overload as the other three-int calls: error value, position, then request
            // code.
            ShowErrorMessage(68, 2, 1);     
        }
    } 
    
    /**
     * Returns true if at least one of the four extras differs from its default, then stores all
     * four, defaults included. Example: a launch with only value_language=2 stores service ID
     * null, auto 0, language 2 and password null, and returns true.
     */
    private boolean ReceiveValueFromLauncher()
    {
        boolean result = false;        
        Intent intent = this.getIntent();
        
        int value_auto = intent.getIntExtra("value_auto", 0);
        int value_language = intent.getIntExtra("value_language", 0);
        String value_password = intent.getStringExtra("value_password");
        String value_servicecode = intent.getStringExtra("value_servicecode");        
      
        if( value_auto != 0 || value_language != 0 || value_password != null || value_servicecode != null)
        {
            Authorization.SetServiceID(this, value_servicecode);
            Authorization.SetAutoExecute(this, value_auto);
            Authorization.SetLanguage(this, value_language);
            Authorization.SetPassword(this, value_password);
            result = true;
        }
        
        return result;
    }
    
    /**
     * Returns true only when all five build fields match fixed values. The model uses contains, so
     * a longer model string holding the expected text still passes; the other four need exact
     * equality.
     */
    private boolean CheckSystemInformation()
    {
        
        boolean result = false;
        
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String ID = Build.ID;    
        String SERIAL = Build.SERIAL;
        String BOARD = Build.BOARD;
        
        if( manufacturer.equals("MBX") == true)
        {
            if( model.contains("HanaMovieBox") == true)
            {
                if( ID.equals("KOT49H") == true)
                {
                    if( SERIAL.equals("12345678900") == true)
                    {
                        if( BOARD.equals("m201") == true)
                        {
                            result = true;
                        }
                    }
                }
            }
        }
         
        return result;
                
    }
    
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
       
            // Both setup request codes call InitSystem on completion; a failure from the
            // first-time setup finishes this screen, while a failure from the other setup code
            // only shows the error.
            case CommonConstant.REQUEST_CODE_INIT_SETUP:
                if( resultCode == CommonConstant.RETURN_CODE_SETUP_COMPLETE) {                
                    // registration sucess     
                   InitSystem();
                }
                else if( resultCode == CommonConstant.RETURN_CODE_SETUP_FAILED) {
                    ShowErrorMessage(ErrorCode.ERROR_CODE_SET_UP_FAILED, ErrorPosition.ERROR_MAIN_ACTIVITY_5, CommonConstant.ERROR_RESULT_SHOW_FINISH);        
                }
                break;     
            case CommonConstant.REQUEST_CODE_SETUP:
                if( resultCode == CommonConstant.RETURN_CODE_SETUP_COMPLETE) {      
                    // register setting sucsess     
                    InitSystem();                    
                } 
                else if( resultCode == CommonConstant.RETURN_CODE_SETUP_FAILED) {         
                    ShowErrorMessage(ErrorCode.ERROR_CODE_SET_UP_FAILED, ErrorPosition.ERROR_MAIN_ACTIVITY_3, CommonConstant.ERROR_RESULT_SHOW);
                }
                else
                {
                    ShowErrorMessage(ErrorCode.ERROR_CODE_UNKNOWN_ERROR, ErrorPosition.ERROR_MAIN_ACTIVITY_4, CommonConstant.ERROR_RESULT_SHOW_FINISH);   // setting register fail.
                }
                break;             
            // ErrorActivity screens started with this value as the request code land here whatever
            // their result code, so dismissing such an error closes this screen.
            case CommonConstant.ERROR_RESULT_SHOW_FINISH:
                finish();
                break;
            case CommonConstant.REQUEST_CODE_MOVIE_AUTH:            
                if( resultCode == CommonConstant.RETURN_CODE_MOVIE_ADULT)
                {
                    // Without data the nMode and offset extras cannot be read, so an
                    // authentication error is shown instead.
                    if( data == null)
                    {
                        ShowErrorMessage(ErrorCode.ERROR_CODE_NO_AUTHENTICATION, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_4); // nmode value
                        break;
                    }
                    // This local shadows the field and defaults to 11 when the extra is missing;
                    // only 1 and 11 act, and any other value does nothing.
                    int nMode = data.getIntExtra("nMode", 11);
                    int offset = data.getIntExtra("offset", 0);  
                    String pMovieCode     = null;         
                    // Mode 1 opens the premium detail screen for the top-10 entry at offset; mode
                    // 11 starts the token request for that position in the new-movie list.
                    if( nMode == 1) {
                        pMovieCode = "http://movie-server.example";
                        pMovieCode = pMovieCode + "/json/detailpremium.php?pcode=";
                        pMovieCode = pMovieCode + premiumMovieExtraTop10Item.get(offset).GetCode();
                        Intent request = new Intent(this, PremiumMovieInfoActivity.class);        
                        request.putExtra("pMovieCode", pMovieCode);
                        overridePendingTransition(0, 0);   
                        startActivity(request);
                    }
                    else if( nMode == 11)  {
                        ReqestToken(offset, 11);
                    }
                } 
                else
                {
                    ShowErrorMessage(ErrorCode.ERROR_CODE_NOT_ADULT, ErrorPosition.ERROR_MAIN_ACTIVITY_15, CommonConstant.ERROR_RESULT_SHOW);   // get return value
                }
                break;
            // Returning from a list screen reloads the matching list so the grid is rebuilt; the
            // three request methods reset the images and the adapter.
            case CommonConstant.REQUEST_CODE_NEW_MOVIES:                                        
                RequestMovieNew();
                break;  
            case CommonConstant.REQUEST_CODE_TOP10:
                RequestMovieTop10();
                break;     
            case CommonConstant.REQUEST_CODE_ADULT_MOVIES:
                RequestMovieAdult();
                break;        
            default:
                break;
        }
    }  

    private void InitSystem()
    {
        // Thread priority 5 - 2 = 3 keeps image decoding below normal threads; the disk cache is
        // 10 * 1024 * 1024 = 10485760 bytes with MD5 file names, and LIFO loads the most recently
        // queued images first.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getApplicationContext());
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(10 * 1024 * 1024); // 10 Mb
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        // init must come before getInstance is kept in the field, because the Show methods and
        // LaunchActivity call stop and clear on it.
        ImageLoader.getInstance().init(config.build());        
        imageLoader = ImageLoader.getInstance();
        imageLoader.handleSlowNetwork(true);    
        
        // The menu request is asynchronous, so the UI controls are set up right away and the menu
        // lists stay null until the response arrives.
        LoadMovieInitData();
        InitUIControls();
    }
        
   /**
    * Sets the clock from the server time, then parses both menus from the same response. A failed
    * step shows its error but does not stop the later ones, so one response can open several error
    * screens. The result is false whatever the outcome.
    */
   private boolean LoadMovieInitData()
   {
       GetDataFromServer.getInstance(this).GetJSONData("http://movie-server.example/json/loadmenu.php", new GetDataFromServer.DataCallback<JSONObject>() {    
          @Override
          public void onSuccess(JSONObject response) {                             
              // A null time skips InitSystemTime; a time that parses but cannot be applied takes
              // the second error branch.
              String strTime = JSONParser.GetServerTime(response);
              if( strTime == null)
              {
                  ShowErrorMessage(ErrorCode.ERROR_CODE_SERVER_TIME, ErrorPosition.ERROR_MAIN_ACTIVITY_7, CommonConstant.ERROR_RESULT_SHOW);         // get time from server fail
              }    
              else if(InitSystemTime(strTime) == false)
              {
                  ShowErrorMessage(ErrorCode.ERROR_CODE_SYSTEM_TIME, ErrorPosition.ERROR_MAIN_ACTIVITY_8, CommonConstant.ERROR_RESULT_SHOW);         // set system Server time
              }         
                                 
              /* Initialize movie menu */
              movieMenuItem = JSONParser.GetMovieMenu(response);
              if( movieMenuItem == null)
              {
                  ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_9, CommonConstant.ERROR_RESULT_SHOW);        // json data parsing fail
              }
              else
              {
                  if( movieMenuItem.size() == 0)
                  {
                      ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_MOVIE, ErrorPosition.ERROR_MAIN_ACTIVITY_10, CommonConstant.ERROR_RESULT_SHOW);     // data is empty
                  }
              }
                                                
              /* Initialize premium movie menu */
              premiumMenuItem = JSONParser.GetPremiumMenu(response);
              if( premiumMenuItem == null)
              {
                  ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_11, CommonConstant.ERROR_RESULT_SHOW);        // json data parsing fail                
              }
              else
              {
                  if( premiumMenuItem.size() == 0)
                  {
                      ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MENU, ErrorPosition.ERROR_MAIN_ACTIVITY_12, CommonConstant.ERROR_RESULT_SHOW);     // data is empty
                  }
              }
              
           }

          @Override
          public void onFail(VolleyError error) {
              // A non-null Volley error uses the finish request code, so the screen closes after
              // that error; a null error only shows it.
              if( error == null)         
              {
                  ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_MAIN_ACTIVITY_13, CommonConstant.ERROR_RESULT_SHOW);
              }
              else
              {
                  ShowErrorMessage(ErrorCode.ERROR_CODE_VOLLEY_ERROR, ErrorPosition.ERROR_MAIN_ACTIVITY_14, CommonConstant.ERROR_RESULT_SHOW_FINISH);  // network fail
              }
          } 
      });
      
       return false;
   }
    
   /**
    * The server time is in seconds and is scaled to milliseconds. Example: "1500000000" becomes
    * 1500000000000 ms. The result is what SystemClock.setCurrentTimeMillis reports, which tells
    * whether the clock was changed.
    */
   private boolean InitSystemTime(String strTime)
   {
       boolean result = false;
       if( strTime == null)
       {
           result = false;
       }
       else
       {
           result = SystemClock.setCurrentTimeMillis((Long.valueOf(strTime)) * 1000L);
       }
           
       return result;
    }
    
    /**
     * True whenever a service ID is stored; only null counts as missing, so an empty string still
     * passes.
     */
    private boolean InitBranchServiceCode()
    {
        boolean result = false;
              
        String Code = null;
        
        Code = Authorization.GetServiceID(this);
        if( Code != null)
        {
            result = true;
        }                            
        
        return result;
        
    }         
    
    /**
     * Looks up every view the other handlers use, so these fields stay null until InitSystem runs.
     * The three category buttons form a vertical ring: down goes 1→2→3→1 and up goes the other
     * way. Example: pressing down on the third button wraps to the first.
     */
    public boolean InitUIControls() {        
        button_image_movie1 = (Button)findViewById(R.id.imageView_movie1);      
        button_image_movie2 = (Button)findViewById(R.id.imageView_movie2);    
        button_image_movie3 = (Button)findViewById(R.id.imageView_movie3);    
        button_next = (Button)findViewById(R.id.button_movie_next);    
        button_image_movie1.setOnClickListener(this);
        button_image_movie2.setOnClickListener(this);
        button_image_movie3.setOnClickListener(this);
        button_next.setOnClickListener(this);
        
        // Focus, not a click, starts a list load, through onFocusChange.
        button_image_movie1.setOnFocusChangeListener(this);
        button_image_movie2.setOnFocusChangeListener(this);
        button_image_movie3.setOnFocusChangeListener(this);
            
        button_image_movie1.setFocusable(true);
        button_image_movie2.setFocusable(true);
        button_image_movie3.setFocusable(true);
        
        button_image_movie1.setNextFocusUpId(R.id.imageView_movie3);
        button_image_movie1.setNextFocusDownId(R.id.imageView_movie2);        
        
        button_image_movie2.setNextFocusUpId(R.id.imageView_movie1);
        button_image_movie2.setNextFocusDownId(R.id.imageView_movie3);    
        
        button_image_movie3.setNextFocusUpId(R.id.imageView_movie2);
        button_image_movie3.setNextFocusDownId(R.id.imageView_movie1);            
        
        progress = (ProgressBar)findViewById(R.id.item_loading);    
        layoutMovie = (LinearLayout)findViewById(R.id.layout_movie);
        textview_title = (TextView)findViewById(R.id.textview_title);    
        textview_title.setText(R.string.text_movie_premium_title);
        
        textView = (TextView)findViewById(R.id.versionName);          
        gridview = (GridView)findViewById(R.id.gridview_main_menu);
        gridview.setOnItemClickListener(this);
        
        mCtx = this;
        
        String app_ver = null;
        try {
            app_ver = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            // An empty versionName falls back to the string resource; otherwise the label reads "v
            // " followed by the name.
            if( "".equals(app_ver)) {
                textView.setText(getString(R.string.version_number));
            }          
            else {
                textView.setText("v " + app_ver);
            }
            
        } catch (PackageManager.NameNotFoundException e) {  
            ShowErrorMessage(ErrorCode.ERROR_CODE_VERSION_NAME_NOT_FOUND, ErrorPosition.ERROR_MAIN_ACTIVITY_15, CommonConstant.ERROR_RESULT_SHOW);
        }   
        
        return true;
    } 

    @Override
    public void onClick(View v)
    {       
        // All three category ids go to LaunchActivity, which checks the progress guard and opens
        // the full list screen.
        switch (v.getId()) {
            case R.id.imageView_movie1:                    
                LaunchActivity(v.getId());
                break;
                
            case R.id.imageView_movie2:
                LaunchActivity(v.getId());
                break;
                
            case R.id.imageView_movie3:
                LaunchActivity(v.getId());
                break;
               
            case R.id.button_movie_next:               
                // The next button re-clicks the category button of the list on screen: 1 → first,
                // 11 → second, 12 → third. performClick runs back through this method into
                // LaunchActivity.
                switch(this.nMode)
                {
                    case 1:
                        button_image_movie1.performClick();
                        break;
                    case 11:
                        button_image_movie2.performClick();
                        break;
                    case 12:
                        button_image_movie3.performClick();
                        break;                   
                    default:
                        break;
                }
                break;
                
            // The exit dialog's buttons share this listener: yes closes the dialog and the
            // activity, no only closes the dialog.
            case R.id.button_yes:         
                dialog_exit.dismiss();         
                finish();
                break;
                
            case R.id.button_no:           
                dialog_exit.dismiss();
                break;

            case R.id.button_mouseDialog_ok:
                dialog_mouse_info.dismiss();
                LaunchBrowser();
                break;
                
            case R.id.button_internetDialog_ok:
                dialog_internet_info.dismiss();
                finish();
                break;
                
            default:
                break;
        }
    } 

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = true;
        
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) { 
           dialog_exit.dismiss();
        }
        else
        {
            result = false;
        }
       return result;  
    }    
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {     
        // Cleared before dispatch so the next down event is forwarded again by onKeyDown.
        isKeyOnPress = false;
        switch (keyCode) {
            // web browser
            case KeyEvent.KEYCODE_F9:
                // With no break, F9 opens the web view and then runs the D-pad right handling too.
                LaunchURL("https://www.google.com");
                // falls through to the D-pad right handling
            case KeyEvent.KEYCODE_DPAD_RIGHT:                   
                // While a list is loading, right does nothing. Otherwise, if neither the grid nor
                // the next button is focused, the grid is made focusable and focused; if the grid
                // is already focused, the next button is made focusable so the next right press
                // can reach it.
                if( progress.getVisibility() != View.VISIBLE) {
                    if( gridview.isFocused() == false) {
                        if( button_next.isFocused() == false) {
                            gridview.setFocusable(true);
                            gridview.setFocusableInTouchMode(true);
                            gridview.requestFocus();
                        }
                    }
                    else {                         
                            gridview.setFocusable(true);
                            gridview.setFocusableInTouchMode(true);
                            if( gridview.hasFocus() == true) {
                               if( button_next.isFocusable() == false) {
                                   button_next.setFocusable(true);
                               }
                            }            
                    }
                } 
               break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left takes the next button out of the focus order again, so moving left leads
                // back to the category buttons.
                button_next.setFocusable(false);
                break;
                
            case KeyEvent.KEYCODE_SETTINGS:
                // Restarts setup as a first-time setup; completion comes back through
                // REQUEST_CODE_INIT_SETUP and calls InitSystem again.
                Intent RestartIntent = new Intent(this, SetupActivity.class);
                RestartIntent.putExtra("DEVICE_INITIAL_SETUP", true);
                startActivityForResult(RestartIntent, CommonConstant.REQUEST_CODE_INIT_SETUP);                    
                break;                
           // Digit keys map to zero-based grid positions, 1 → 0 up to 9 → 8, with 0 as the tenth
           // item (position 9). That matches the lists being cut to 10 entries.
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
               
            case KeyEvent.KEYCODE_F2:    
                LaunchURL("http://portal.example/m_main.php");                
                break;
                
            case KeyEvent.KEYCODE_F6:        
                // Opens a named activity in the launcher package directly, fading instead of the
                // default transition.
                Intent absIntent = new Intent(Intent.ACTION_MAIN);
                absIntent.setComponent(new ComponentName("com.braneto.launcher", "com.braneto.launcher.AppListActivity"));
                startActivity(absIntent);          
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);                   
                break;
                
            // 문서파일
            case KeyEvent.KEYCODE_F3:            
                // Each of these keys opens an installed app by package name; the string resource
                // passed along is shown as the reason if the app cannot be started.
                LaunchApplication("com.quickoffice.android", getString(R.string.hana_launcher_office));        
                break;                
                
            // 사진
            case KeyEvent.KEYCODE_F5:                
                LaunchApplication("com.android.gallery3d", getString(R.string.hana_launcher_photo));            
                break;
                
            // 동영상 유튜브
            case KeyEvent.KEYCODE_F7:                
                LaunchApplication("com.google.android.youtube", getString(R.string.hana_launcher_youtube));                            
                break;                
                
            case KeyEvent.KEYCODE_F4:            
                LaunchApplication("com.meson.videoplayer", getString(R.string.hana_launcher_movie));    
                break;               
                
            case KeyEvent.KEYCODE_F8:            
                LaunchURL("http://www.naver.com");                
                break;            
                
        }  
         // After any custom handling the key still goes to the base class, so keys not handled
         // here keep their default behaviour, and BACK can still reach onBackPressed.
         return super.onKeyUp(keyCode, event);
     }         
   
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {   
        // Returns true for a repeated down so it counts as handled and is not passed on while the
        // key is still held.
        boolean result = true;
        if( isKeyOnPress == false)
        {
            isKeyOnPress = true;
            result = super.onKeyDown(keyCode, event);
        }
        return result;     
    }
    
    /**
     * Shows an error with a reason text and does not wait for a result. progress is null-checked
     * because errors can occur in onCreate before InitUIControls has looked it up.
     */
    private void ShowErrorMessage(int value, String pErrorCode, int nPosition)
    {            
        Intent intent = new Intent(this, ErrorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        overridePendingTransition(0, 0);
        intent.putExtra("errorCode", value);
        intent.putExtra("errorCodeReason", pErrorCode);        
        intent.putExtra("errorCodePosition", nPosition);
        startActivity(intent);
        if( progress != null) {
            progress.setVisibility(View.GONE);
        }
    }  
    
    /**
     * The third argument is a request code, so the result comes back to onActivityResult; with the
     * finish request code, dismissing the error closes this screen.
     */
    private void ShowErrorMessage(int value, int nPosition, int request)
    {            
        Intent intent = new Intent(this, ErrorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        overridePendingTransition(0, 0);
        intent.putExtra("errorCode", value);
        intent.putExtra("errorCodePosition", nPosition);
        if( progress != null) {
            progress.setVisibility(View.GONE);
        }
        startActivityForResult(intent, request);
    }     
    
    /**
     * Shows an error without a reason and does not wait for a result, so this screen stays open.
     */
    private void ShowErrorMessage(int value, int nPosition)
    {            
        Intent intent = new Intent(this, ErrorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        overridePendingTransition(0, 0);
        intent.putExtra("errorCode", value);
        intent.putExtra("errorCodePosition", nPosition);
        startActivity(intent);
        if( progress != null) {
            progress.setVisibility(View.GONE);
        }
    }   
    
    /**
     * Reason text plus request code. The Volley error listeners call it with request code 0 and
     * the error's message as the reason.
     */
    private void ShowErrorMessage(int value, String pErrorCode, int nPosition, int request)
    {           
        Intent intent = new Intent(this, ErrorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        overridePendingTransition(0, 0);
        intent.putExtra("errorCode", value);
        intent.putExtra("errorCodeReason", pErrorCode);
        intent.putExtra("errorCodePosition", nPosition);
        startActivityForResult(intent, request);
        if( progress != null) {
            progress.setVisibility(View.GONE);
        }
    }     
    
    /**
     * Opens the in-app web view at a fixed address; called from the OK button of the mouse dialog.
     */
    private void LaunchBrowser()
    {
        Intent webViewIntent = new Intent(getApplicationContext(),   WebViewActivity.class);
         webViewIntent.putExtra("url_address", "http://www.naver.com");
         webViewIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
         overridePendingTransition(0, 0);   
         startActivity(webViewIntent);
    }
    
    /**
     * Builds a new dialog on every back press. It is not cancelable, so BACK is handled only by
     * onKey, and yes and no by onClick.
     */
    private void ShowExitDialog()
    {
        dialog_exit = new Dialog(MainActivity.this);   
        dialog_exit.requestWindowFeature(Window.FEATURE_NO_TITLE);   
        dialog_exit.getWindow().setBackgroundDrawable(   
            new ColorDrawable(android.graphics.Color.TRANSPARENT));  
        dialog_exit.setCancelable(false);
        dialog_exit.setContentView(R.layout.dialog_exit);   // custom dialog
        dialog_exit_button_yes = (Button) dialog_exit.findViewById(R.id.button_yes);   
        dialog_exit_button_no = (Button) dialog_exit.findViewById(R.id.button_no);          
        dialog_exit_button_yes.setOnClickListener(this);   
        dialog_exit_button_no.setOnClickListener(this);   
        dialog_exit.setOnKeyListener(this);
        dialog_exit.show(); 
    }  
    
    @Override
    public void onBackPressed() {
        // Back never leaves directly; the user must confirm in the exit dialog.
        ShowExitDialog();      
    }            

    /**
     * null means the parse failed and empty uses the caller's error value. Both errors here only
     * show, and the screen stays open.
     */
    private boolean IsValidPremiumMenuItem(ArrayList<PremiumMenuItem> premiumMenuItem, int err)
    {        
        boolean result = false;
        if( premiumMenuItem == null)    
        {            
            ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_16, CommonConstant.ERROR_RESULT_SHOW);       // json data parsing fail
        }
        else
        {                
            if( premiumMenuItem.size() == 0)
            {
                ShowErrorMessage(err, ErrorPosition.ERROR_MAIN_ACTIVITY_17, CommonConstant.ERROR_RESULT_SHOW); // data is empty
            }     
            else
            {
                result = true;
            }
        }  
        
        return result;
        
    }    
    
    /**
     * Same checks as the premium variant, but both errors use the finish request code, so a bad
     * movie menu closes the screen once the error is dismissed.
     */
    private boolean IsValidMovieMenuItem(ArrayList<MovieMenuItem> MenuItem, int err)
    {        
        boolean result = false;
        if( MenuItem == null)    
        {            
            ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_18, CommonConstant.ERROR_RESULT_SHOW_FINISH);       // json data parsing fail
        }
        else
        {                
            if( MenuItem.size() == 0)
            {
                ShowErrorMessage(err, ErrorPosition.ERROR_MAIN_ACTIVITY_19, CommonConstant.ERROR_RESULT_SHOW_FINISH); // data is empty
            }     
            else
            {
                result = true;
            }
        }  
        
        return result;
        
    }   
    
    private void LaunchActivity(int id)
    {
        String pMovieURL = null;
        
        // Ignores clicks while a list is loading, because the progress bar is visible from the
        // focus change until the Show method hides it.
        if( progress.getVisibility() == View.VISIBLE)
        {
            return;
        }
        
        switch (id) {
            case R.id.imageView_movie1:    
            // The numeric labels share branches with the button ids, so callers can pass either
            // kind of value.
            case 8:  
                if( IsValidPremiumMenuItem(premiumMenuItem, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MENU) == true)
                {
                    // Stops pending image loads first, so the main grid's downloads do not compete
                    // with the next screen.
                    imageLoader.stop();
                    textview_title.setText(R.string.text_movie_premium_title);          
                    button_next.clearFocus();                    
                    button_image_movie1.requestFocus();
                    button_next.setFocusable(false);    
                    Intent request = new Intent(this, PremiumMovieActivity.class);        
                    overridePendingTransition(0, 0);
                    request.putExtra("premiumMenu", premiumMenuItem);
                    // Started for REQUEST_CODE_TOP10, so the top-10 list is fetched again when
                    // that screen returns.
                    startActivityForResult(request, CommonConstant.REQUEST_CODE_TOP10);    
                }
                break;
                                
            case 9:
            case R.id.imageView_movie2:             
                if( IsValidMovieMenuItem(movieMenuItem, ErrorCode.ERROR_CODE_EMPTY_MOVIE_NEW) == true)
                {
                    imageLoader.stop();
                    pMovieURL = "http://movie-server.example";                          
                    pMovieURL = pMovieURL + "/json/loadmovie.php?category=";
                    // The new-movie screen uses the first menu entry's category; mode 15 is passed
                    // to MovieActivity, and the return reloads the new list.
                    pMovieURL = pMovieURL + movieMenuItem.get(0).GetCategory();
                    button_next.clearFocus();  
                    button_image_movie2.requestFocus();
                    button_next.setFocusable(false);       
                    textview_title.setText(R.string.text_movie_free_title);          
                    Intent request = new Intent(this, MovieActivity.class);
                    request.putExtra("pMovieURL", pMovieURL);
                    request.putExtra("nMode", 15);
                    overridePendingTransition(0, 0);
                    startActivityForResult(request, CommonConstant.REQUEST_CODE_NEW_MOVIES);
                }
                break;      
                
            case 10:                
            case R.id.imageView_movie3:
                if( IsValidMovieMenuItem(movieMenuItem, ErrorCode.ERROR_CODE_EMPTY_MOVIE_ADULT) == true)
                {
                    imageLoader.stop();
                    pMovieURL = "http://movie-server.example";                          
                    pMovieURL = pMovieURL + "/json/loadmovie.php?category=";
                    // The adult screen uses the second menu entry's category with mode 18, and its
                    // return reloads the adult list.
                    pMovieURL = pMovieURL + movieMenuItem.get(1).GetCategory();
                    
                    button_next.clearFocus();   
                    button_image_movie3.requestFocus();
                                  
                    button_next.setFocusable(false);               
                    textview_title.setText(R.string.text_movie_adult_title);          
                    Intent request = new Intent(this, MovieActivity.class);
                    request.putExtra("pMovieURL", pMovieURL);
                    request.putExtra("nMode", 18);
                    overridePendingTransition(0, 0);
                    startActivityForResult(request, CommonConstant.REQUEST_CODE_ADULT_MOVIES);                    
                }
                break;
        }                 
    } 
    
    /**
     * Both the ethernet and the Wi-Fi info must be non-null, otherwise the result is false.
     * Ethernet connected or connecting wins, then Wi-Fi connected or connecting; anything else
     * yields false. Example: ethernet DISCONNECTED and Wi-Fi CONNECTING returns true.
     */
    private boolean IsConnectInternet()
    {
        boolean result = false;
        ConnectivityManager manager = null;
        NetworkInfo internet_ethernet = null;
        NetworkInfo internet_wifi = null;
        
        NetworkInfo.State ethernet = null;
        NetworkInfo.State wifi = null;
        
        this.getBaseContext();
        
        manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if( manager !=  null)
        {
            internet_ethernet = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            internet_wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if( internet_ethernet != null && internet_wifi != null)
            {     
                ethernet = internet_ethernet.getState();
                wifi = internet_wifi.getState();
                
                if( ethernet == NetworkInfo.State.CONNECTED || ethernet == NetworkInfo.State.CONNECTING)
                {
                    result = true;
                }
               else if( wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED)
                {
                    result = true;
                }
                else if( ethernet == NetworkInfo.State.DISCONNECTED || wifi == NetworkInfo.State.DISCONNECTED)
                {
                    result = false;
                }  
            }           
         }

        return result;
    }    
    
    /**
     * Non-cancelable, so the only way out is OK, which finishes the activity.
     */
    private void Showdialog_internet_info()
    {
    	dialog_internet_info = new Dialog(MainActivity.this);   
        dialog_internet_info.requestWindowFeature(Window.FEATURE_NO_TITLE);   
        dialog_internet_info.getWindow().setBackgroundDrawable(   
                new ColorDrawable(android.graphics.Color.TRANSPARENT));  
        dialog_internet_info.setCancelable(false);
        dialog_internet_info.setContentView(R.layout.internet_info);   // custom dialog
        dialog_internet_info_button_ok = (Button) dialog_internet_info.findViewById(R.id.button_internetDialog_ok);          
        dialog_internet_info_button_ok.setOnClickListener(this);          
        dialog_internet_info.show();        
    }
    
    /**
     * Every URL opens in the in-app web view with a fade transition.
     */
    private void LaunchURL(String url)
    {
        Intent request = new Intent(getApplicationContext(), WebViewActivity.class);
        request.putExtra("url_address", url);
        startActivity(request);                
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);            
    }
    
    /**
     * getLaunchIntentForPackage returns null for a package with no launch entry, and the exception
     * startActivity then raises is caught like any other and reported with launchName as the
     * reason.
     */
    private void LaunchApplication(String packageName, String launchName)
    {
        try{
            Intent intent = this.getPackageManager().getLaunchIntentForPackage(packageName);                       
            startActivity(intent);                
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);     
        }catch(Exception e){
            ShowErrorMessage(ErrorCode.ERROR_CODE_APPLICATION_NOT_FOUND, launchName, ErrorPosition.ERROR_MAIN_ACTIVITY_20);                            
        }    
    }        
    
    /**
     * Left empty, so a later intent to this running instance changes nothing; the launcher extras
     * are read only once, in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
    }    
    
    /**
     * Always returns true; the outcome is reported through the callback. The old list is cleared
     * before the field is replaced, so the previous adapter, which shares that list, shows no
     * stale entries.
     */
    private boolean RequestMovieTop10()
    {
        GetDataFromServer.getInstance(this).GetJSONData("http://movie-server.example/json/mainpremium.php", new GetDataFromServer.DataCallback<JSONObject>() {
           @Override
           public void onSuccess(JSONObject response) {                             
               
                if( (premiumMovieExtraTop10Item != null) && (premiumMovieExtraTop10Item.isEmpty() == false))
                {
                    premiumMovieExtraTop10Item.clear();
                }
                
               premiumMovieExtraTop10Item = JSONParser.GetPremiumMenuExtraTop10(response); 
               if( IsValidDataExtraItem(premiumMovieExtraTop10Item, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_TOP10) == true)
               {                   
                    // nMode changes only after valid data, so a failed load leaves the previous
                    // mode in place.
                    nMode = 1;
                    ShowMovieTop10();
               }               
           }

            @Override
            public void onFail(VolleyError error) {
                // Any network failure here uses the finish request code, so dismissing it closes
                // the main screen.
                ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_MAIN_ACTIVITY_21, CommonConstant.ERROR_RESULT_SHOW_FINISH); // network fail
            }
        });
        
        
        return true;
    }
    
    private boolean RequestMovieNew()
    {
    GetDataFromServer.getInstance(this).GetJSONData("http://movie-server.example/json/loadmovie.php?category=movie", new GetDataFromServer.DataCallback<JSONObject>() {
        @Override
        public void onSuccess(JSONObject response) {                             
            
            if( (newMovieItem != null) && (newMovieItem.isEmpty() == false))
             {
                 newMovieItem.clear();
             }            
            
            newMovieItem = JSONParser.GetNewMovie(response); 
            if( IsValidDataNewMovieItem(newMovieItem, ErrorCode.ERROR_CODE_EMPTY_MOVIE_NEW) == true)
            {                
                // subList(10, nSize).clear() removes indices 10 up to nSize - 1 from the backing
                // list. Example: 25 items become 10, matching the ten number keys.
                int nSize = newMovieItem.size();
                if( nSize > 10)
                {
                    List<MovieItem> sublist = newMovieItem.subList(10,  nSize);
                    sublist.clear();    // delete except top 10 item
                }
                else if( nSize <= 0)
                {
                    ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_22, CommonConstant.ERROR_RESULT_SHOW_FINISH); // json data parsing fail
                }
                                                
                // Mode 11 routes grid clicks and number keys to the new-movie list.
                nMode = 11;
                ShowNewMovie();
            }               
        }

        @Override
        public void onFail(VolleyError error) {
            ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_MAIN_ACTIVITY_23, CommonConstant.ERROR_RESULT_SHOW_FINISH); // network fail
        }
    });
    
    return true;
}  

    private boolean RequestMovieAdult()
    {     
    GetDataFromServer.getInstance(this).GetJSONData("http://movie-server.example/json/loadmovie.php?category=adult", new GetDataFromServer.DataCallback<JSONObject>() {   
        @Override
        public void onSuccess(JSONObject response) {                             
             if( (adultMovieItem != null) && (adultMovieItem.isEmpty() == false))
             {
                 adultMovieItem.clear();
             }   
            
             adultMovieItem = JSONParser.GetAdultMovie(response); 
             if( IsValidDataAdultMovieItem(adultMovieItem, ErrorCode.ERROR_CODE_EMPTY_MOVIE_ADULT) == true)
             {
                 // Same cut to 10 as the new list; mode 12 then routes item selection to the adult
                 // list.
                 int nSize = adultMovieItem.size();    
                 
                 if( nSize > 10)
                 {
                     List<MovieItem> sublist = adultMovieItem.subList(10,  nSize);
                     sublist.clear();    // delete except top 10 item
                 }
                 else if( nSize <= 0)
                 {
                     ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_65, CommonConstant.ERROR_RESULT_SHOW_FINISH); // json data parsing fail
                 }
                 
                 nMode = 12;
                 ShowMovieAdult();
             }               
        }

        @Override
        public void onFail(VolleyError error) {
            ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_MAIN_ACTIVITY_66, CommonConstant.ERROR_RESULT_SHOW_FINISH); // network fail
        }
    });
    
    return true;
}    
    
    /**
     * Clears both image caches, so every thumbnail is fetched again, then builds a new adapter
     * over all three lists in adult mode.
     */
    private boolean ShowMovieAdult()
    {     
        if( imageLoader != null && imageLoader.isInited()) {
            imageLoader.stop();
            imageLoader.clearDiskCache();
            imageLoader.clearMemoryCache();
            System.gc();
        }
        
        if( mMovieListAdapter != null) {
            mMovieListAdapter.DeleteNewMovie();
            mMovieListAdapter.DeleteTop10Movie();
            mMovieListAdapter.DeleteAdultMovie();
        }                    
                
        // The adapter gets all three lists plus a mode value (12 here, 1 or 11 in the sibling
        // methods), and SetMovieTop10 is given the same item layout and view ids in all three.
        mMovieListAdapter = new MainMovieListAdapter(this, premiumMovieExtraTop10Item, newMovieItem, adultMovieItem, 12);
        gridview.setAdapter(mMovieListAdapter);
        mMovieListAdapter.SetMovieTop10(R.layout.premium_movie_item, R.id.premium_movie_image, R.id.premium_movie_title, R.id.premium_movie_grade, R.id.premium_movie_loading);                  
        mMovieListAdapter.notifyDataSetChanged();    
        
        // Hiding the progress bar here lifts the loading guard in LaunchActivity, onKeyUp and
        // onFocusChange.
        layoutMovie.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE); 
        // The grid is left unfocusable, so D-pad right in onKeyUp must enable it before it can
        // take focus.
        gridview.setFocusable(false);
        gridview.setFocusableInTouchMode(false);  
        gridview.setNextFocusLeftId(R.id.imageView_movie1);
        
        return true;     
    }    
    
    /**
     * Same reset and rebuild as the other Show methods, in top-10 mode 1.
     */
    private boolean ShowMovieTop10()
    {
        if( imageLoader != null && imageLoader.isInited()) {
            imageLoader.stop();
            imageLoader.clearDiskCache();
            imageLoader.clearMemoryCache();
            System.gc();
        }
        
        if( mMovieListAdapter != null) {
            mMovieListAdapter.DeleteNewMovie();
            mMovieListAdapter.DeleteTop10Movie();
            mMovieListAdapter.DeleteAdultMovie();
        }        
        
        mMovieListAdapter = new MainMovieListAdapter(this, premiumMovieExtraTop10Item, newMovieItem, adultMovieItem, 1);
        gridview.setAdapter(mMovieListAdapter);
        mMovieListAdapter.SetMovieTop10(R.layout.premium_movie_item, R.id.premium_movie_image, R.id.premium_movie_title, R.id.premium_movie_grade, R.id.premium_movie_loading);                  
        
        mMovieListAdapter.notifyDataSetChanged();    
        
        layoutMovie.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE); 
        gridview.setFocusable(false);
        gridview.setFocusableInTouchMode(false);  
        gridview.setNextFocusLeftId(R.id.imageView_movie1);
        
        return true;     
    }    
    
    /**
     * New-movie mode 11. Moving left from the grid goes back to the second button, the one that
     * loaded this list.
     */
    private boolean ShowNewMovie()
    {
        if( imageLoader != null && imageLoader.isInited()) {
            imageLoader.stop();
            imageLoader.clearDiskCache();
            imageLoader.clearMemoryCache();
            System.gc();
        }

        if( mMovieListAdapter != null) {
            mMovieListAdapter.DeleteNewMovie();
            mMovieListAdapter.DeleteTop10Movie();
            mMovieListAdapter.DeleteAdultMovie();            
        }                      
        
        mMovieListAdapter = new MainMovieListAdapter(this, premiumMovieExtraTop10Item, newMovieItem, adultMovieItem, 11);
        gridview.setAdapter(mMovieListAdapter);
        mMovieListAdapter.SetMovieTop10(R.layout.premium_movie_item, R.id.premium_movie_image, R.id.premium_movie_title, R.id.premium_movie_grade, R.id.premium_movie_loading);                  
        mMovieListAdapter.notifyDataSetChanged();    
        
        layoutMovie.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE); 
        gridview.setFocusable(false);
        gridview.setFocusableInTouchMode(false);  
        gridview.setNextFocusLeftId(R.id.imageView_movie2);
        
        return true;     
    }    
    
    /**
     * The three data checks differ only in the error positions they report; null means a parse
     * failure and empty uses the caller's value, and both use the finish request code.
     */
    private boolean IsValidDataExtraItem(ArrayList<PremiumMovieExtraItem> extraItem, int err)
    {
        boolean result = false;
        if( extraItem == null) {
            ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_24, CommonConstant.ERROR_RESULT_SHOW_FINISH); // json data parsing fail            
        }
        else {
            if( extraItem.size() == 0) {
                ShowErrorMessage(err, ErrorPosition.ERROR_MAIN_ACTIVITY_25, CommonConstant.ERROR_RESULT_SHOW_FINISH);  // data is empty
            }
            else {
                result = true;
            }
        }
        
        return result;
    }
    
    private boolean IsValidDataNewMovieItem(ArrayList<MovieItem> newMovieItem, int err)
    {
        boolean result = false;
        if( newMovieItem == null) {
            ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_26, CommonConstant.ERROR_RESULT_SHOW_FINISH); // json data parsing fail            
        }
        else {
            if( newMovieItem.size() == 0) {
                ShowErrorMessage(err, ErrorPosition.ERROR_MAIN_ACTIVITY_27, CommonConstant.ERROR_RESULT_SHOW_FINISH);  // data is empty
            }
            else {
                result = true;
            }
        }
        
        return result;
    }    
    
    private boolean IsValidDataAdultMovieItem(ArrayList<MovieItem> adultMovieItem, int err)
    {
        boolean result = false;
        if( adultMovieItem == null) {
            ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_MAIN_ACTIVITY_63, CommonConstant.ERROR_RESULT_SHOW_FINISH); // json data parsing fail            
        }
        else {
            if( adultMovieItem.size() == 0) {
                ShowErrorMessage(err, ErrorPosition.ERROR_MAIN_ACTIVITY_64, CommonConstant.ERROR_RESULT_SHOW_FINISH);  // data is empty
            }
            else {
                result = true;
            }
        }
        
        return result;
    }       
    
    /**
     * Writes the static token shared by every instance; read back by GetToken when the URL request
     * headers are built.
     */
    private void SetToken(String c)
    {
        token = c;
    }
    
    private String GetToken()
    {
        return token;
    }
    
    /**
     * Plays when at least one URL is non-null and passes both, either of which may be null, to the
     * player.
     */
    private void RequstMovieVideo(String hd_url, String sd_url)
    {
        if( hd_url == null && sd_url == null) 
        {
            ShowErrorMessage(ErrorCode.ERROR_CODE_VIDEO_URL, ErrorPosition.ERROR_MAIN_ACTIVITY_28);   // hd url and sd url is null.     
        }
        else
        {
            Intent videoPlayer = new Intent(this, VideoPlayerActivity.class);
            videoPlayer.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            overridePendingTransition(0, 0); 
            videoPlayer.putExtra("hd_url", hd_url);
            videoPlayer.putExtra("sd_url", sd_url);
            
            startActivity(videoPlayer);       
        }
    }
    /**
     * First step of playback: POSTs to the auth endpoint with the stored secure key and service ID
     * as headers and an empty form body. A 200 reply stores the token and chains RequstMovieURL
     * with the same position and mode.
     */
    public void ReqestToken(int position, int nMode)
    {
        RequestQueue req_Queue = GetDataFromServer.getInstance(this).getRequestQueue();   
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://movie-server.example/json/api.auth.php",
            new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {                    
                    JSONObject root = new JSONObject(response);              
                    int code = root.getInt("resultCode");
                    // Each known failure code maps to its own error value and position pair; any
                    // other code does nothing, so the user gets no feedback.
                    switch (code) {
                    case 200:
                        SetToken(root.getString("token"));      
                        RequstMovieURL(position, nMode);
                        break;
                    case 400:
                        ShowErrorMessage(41, 29);       // token error: bad request
                        break;
                    case 401:
                        ShowErrorMessage(42, 30);       // token error: unauthrized
                        break;
                    case 408:
                        ShowErrorMessage(43, 31);       // token error: timeout request
                        break;
                    case 409:
                        ShowErrorMessage(44, 32);       // token error: max authenticat
                        break;
                    case 500:
                        ShowErrorMessage(45, 33);       // token error: internal error.                       
                        break;
                    }   
                } catch (JSONException e) {
                    // Reached when the reply is not JSON or lacks resultCode or token.
                    ShowErrorMessage(33, 34);           // json data parsing fail
                }            
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {                
                // A network-level failure passes the Volley message as the reason, with request
                // code 0.
                ShowErrorMessage(34, error.getMessage(), 35, 0);                
            }
        }) 
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built when Volley sends the request, reading the stored key and
                // service ID through mCtx.
                Map<String, String> header = new HashMap<String, String>();
                header.put("secureKey", Authorization.GetKey(mCtx));
                header.put("serviceId", Authorization.GetServiceID(mCtx));

                return header;
            }
            
            @Override 
            protected Map<String, String> getParams() {          
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        
        req_Queue.add(postRequest);        
    }    
    
    /**
     * Second step of playback: with the token from ReqestToken, asks for the HD and SD stream URLs
     * of the chosen movie.
     */
    private void RequstMovieURL(int position, int nMode)
    {
        RequestQueue req_Queue = GetDataFromServer.getInstance(this).getRequestQueue();    

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://movie-server.example/json/loadmovieurl.php",
            new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {   
                try {                    
                    JSONObject root = new JSONObject(response);              
                    int code = root.getInt("resultCode");
                    switch (code) {
                    case 200:
                        String hdUrl = root.getString("hd");
                        String sdUrl = root.getString("sd");
                        // A JSON null read with getString arrives as the text "null"; only the SD
                        // URL is turned back into a real null before the video request.
                        if( "null".equals(sdUrl)) {
                            sdUrl = null;                            
                        }
                        RequstMovieVideo(hdUrl, sdUrl); 
                        break;
                    case 400:
                        ShowErrorMessage(41, 36);  // video error: bad request
                        break;
                    case 401:
                        ShowErrorMessage(42, 37);  // video error: unauthrized
                        break;
                    case 408:
                        ShowErrorMessage(43, 38);  // video error: timeout request
                        break;
                    case 409:
                        ShowErrorMessage(44, 39);  // video error: max authenticat
                        break;
                    case 500:
                        ShowErrorMessage(45, 40);  // video error: internal error.                       
                        break;
                     }   
                } catch (JSONException e) {
                    ShowErrorMessage(33, 41);   // json data parsing fail
                }     
            }
        }, new Response.ErrorListener() {
           @Override
           public void onErrorResponse(VolleyError error) {
                ShowErrorMessage(34, error.getMessage(), 42, 0);
            }
        }) 
       {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();
                header.put("Authorization", GetToken());
                header.put("serviceId", Authorization.GetServiceID(mCtx));

                // Mode 11 reads the code from the new-movie list and any other mode from the adult
                // list. The lookup happens when the headers are built, so it uses whichever list
                // the field holds at that moment.
                if( nMode == 11)
                {
                    header.put("mvcode", newMovieItem.get(position).GetCode());
                }
                else
                {
                    header.put("mvcode", adultMovieItem.get(position).GetCode());
                }
                
                return header;
            }
        
            @Override 
            protected Map<String, String> getParams() {          
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        req_Queue.add(postRequest);         
    }     
    
    /* select movie listview */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // While a list is loading, focus is pinned to the button of the current nMode, which still
        // names the last list shown. Losing focus or moving to another button cancels the queued
        // requests. Example: nMode 1 while the new list loads; focusing the third button cancels,
        // pulls focus back to the first, and that button's own focus event then falls through and
        // reloads the top-10 list.
        if( progress.getVisibility() == View.VISIBLE) {
            switch( nMode) {
                case 1:
                    if (hasFocus) {
                        if( v.getId() != R.id.imageView_movie1)
                        {
                            if( GetDataFromServer.getInstance(this) != null) {
                                GetDataFromServer.getInstance(this).CancelRequestQueue();
                            }
                            button_image_movie1.requestFocus();   
                            if( progress.getVisibility() == View.VISIBLE)
                            {                        
                                button_image_movie1.setNextFocusRightId(R.id.gridview_main_menu);
                            }
                            else
                            {
                                button_image_movie1.setNextFocusRightId(R.id.imageView_movie1); 
                            }
                            return;
                        }
                    } 
                    else {
                        if( GetDataFromServer.getInstance(this) != null) {
                            GetDataFromServer.getInstance(this).CancelRequestQueue();
                        }
                        return;
                    }
                    break;
                case 11:     
                    if (hasFocus) {
                        if( v.getId() != R.id.imageView_movie2)
                        {
                            if( GetDataFromServer.getInstance(this) != null) {
                                GetDataFromServer.getInstance(this).CancelRequestQueue();
                            }
                            button_image_movie2.requestFocus();
                            if( progress.getVisibility() == View.VISIBLE)
                            { 
                                button_image_movie2.setNextFocusRightId(R.id.gridview_main_menu);
                            }
                            else
                            {
                                button_image_movie2.setNextFocusRightId(R.id.imageView_movie2); 
                            }
                            return;
                        }
                    } 
                    else {
                        if( GetDataFromServer.getInstance(this) != null) {
                            GetDataFromServer.getInstance(this).CancelRequestQueue();            
                        }
                        return;
                    }             
                    break;
                case 12:     
                    if (hasFocus) {
                        if( v.getId() != R.id.imageView_movie3)
                        {
                            if( GetDataFromServer.getInstance(this) != null) {
                                GetDataFromServer.getInstance(this).CancelRequestQueue();
                            }
                            button_image_movie3.requestFocus();       
                            if( progress.getVisibility() == View.VISIBLE)
                            { 
                                button_image_movie3.setNextFocusRightId(R.id.gridview_main_menu);
                            }
                            else
                            {
                                button_image_movie3.setNextFocusRightId(R.id.imageView_movie3); 
                            }
                            return;
                        }
                    } 
                    else {
                         if( GetDataFromServer.getInstance(this) != null) {
                            GetDataFromServer.getInstance(this).CancelRequestQueue();            
                        }
                        return;
                    }        
                    break;                  
                default:
                    break;
            }
        }
        
        
        // When nothing is loading, focusing a category button sets the title, hides the list,
        // shows the progress bar and starts that list's request; losing focus does nothing here.
        switch( v.getId() ) {
            case R.id.imageView_movie1: 
                if (hasFocus) {   
                    textview_title.setText(getString(R.string.text_movie_premium_title));
                    layoutMovie.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);                     
                    RequestMovieTop10();                   
                } 
                break; 
                                        
            case R.id.imageView_movie2:
                if (hasFocus) {
                    textview_title.setText(R.string.text_movie_free_title);
                    layoutMovie.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);   
                    RequestMovieNew();
                }
                break;
                
            case R.id.imageView_movie3:
                if (hasFocus) {
                    textview_title.setText(R.string.text_movie_adult_title);
                    layoutMovie.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);                
                    RequestMovieAdult();
                }
                    break;            
        }
    } 
    
    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
            int position, long id) {
        // Checks the connection first; without one, the dialog appears and its OK closes the app.
        // Mode 1 opens the premium detail page for the clicked item, and modes 11 and 12 start
        // playback through the token request.
        if( IsConnectInternet() == true)
        {
            if( nMode == 1)
            {     
                String pMovieCode = "http://movie-server.example";            
                pMovieCode = pMovieCode + "/json/detailpremium.php?pcode=";
                pMovieCode = pMovieCode + premiumMovieExtraTop10Item.get(position).GetCode();
                Intent request = new Intent(this, PremiumMovieInfoActivity.class);        
                request.putExtra("pMovieCode", pMovieCode);
                overridePendingTransition(0, 0);   
                startActivity(request);
            }
            else if( nMode == 11)
            {
                ReqestToken(position, 11);
            }
            else if( nMode == 12)
            {
                ReqestToken(position, 12);
            }
        }
        else
        {
            Showdialog_internet_info();
        }
    }  
    
    /**
     * Same routing as a grid click, with a bounds check so a number past the end of the list is
     * ignored. Example: key 0 maps to position 9 and acts only when the list holds at least 10
     * items. Returns true in every case.
     */
    public boolean RemoteNumberKeyPress(int position)
    {
        if( IsConnectInternet() == true)
        {
            switch( nMode) {
            case 1:
                if( (premiumMovieExtraTop10Item != null) && (premiumMovieExtraTop10Item.size() > position) )
                {
                    String pMovieCode = "http://movie-server.example";            
                    pMovieCode = pMovieCode + "/json/detailpremium.php?pcode=";
                    pMovieCode = pMovieCode + premiumMovieExtraTop10Item.get(position).GetCode();
                    Intent request = new Intent(this, PremiumMovieInfoActivity.class);        
                    request.putExtra("pMovieCode", pMovieCode);
                    overridePendingTransition(0, 0);   
                    startActivity(request);
                }
                break;
            case 11:
                if( (newMovieItem != null) && (newMovieItem.size() > position) )
                {
                    ReqestToken(position, 11);
                }
                break;
            case 12:
                if( (adultMovieItem != null) && (adultMovieItem.size() > position) )
                {
                    ReqestToken(position, 12);
                }
                break;
            default:
                break;            
            }
        }
        else
        {
            Showdialog_internet_info();
        }
        
        return true;     
    }     
}
