/*
 * Hosts the main screens in one fragment container, switched by a bottom navigation bar and a
 * header menu. Each bottom item sets the title and replaces the container with a new fragment,
 * tagged by retournerFragmentTag. The profile and the notifications open from the header menu and
 * are pushed on the back stack. Back on a bottom-bar screen other than news, or on the profile,
 * selects the news item through setItem, which runs the same listener. The title is saved in the
 * state bundle so a recreated activity shows it again while the fragment manager restores the
 * fragment.
 */
package com.prisabex.fga;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottomNav;
    private Integer menuSelected = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /**
         * Insertion du fragment actualite par defaut
         */
        bottomNav = findViewById(R.id.bottom_navigation);
        // The listener is attached before any selection, but the default news fragment below is
        // added directly rather than through it.
        bottomNav.setOnNavigationItemSelectedListener(navListener);
        getSupportActionBar().setElevation(0);
        // A recreated activity keeps the screen and title that it had, restored with it.
        if (savedInstanceState != null) {
            setTitle(savedInstanceState.getCharSequence("titre"));
            // Returning here skips adding a fresh news fragment, which would replace the one the
            // fragment manager restored.
            return;
        }
        setTitle("Fil d'actualités");
        // The tag "actualite" is the same one retournerFragmentTag gives for the news item.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ActualiteFragment(),"actualite").commit();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence("titre", getTitle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.header_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener(){

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Every selection builds a new fragment instance, so a screen's state is not kept when
            // the user switches away and back.
            Fragment selectedFragment = null;
            switch (item.getItemId()){
                case R.id.actualite:
                    MainActivity.this.setTitle("Fil d'actualités");
                    // News is the root: the entries that the profile and the notifications put on
                    // the back stack go, so that Back on it leaves.
                    MainActivity.this.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    selectedFragment = new ActualiteFragment();
                    MainActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment, retournerFragmentTag(R.id.actualite)).commit();
                    break;
                case R.id.programme:
                    MainActivity.this.setTitle("Programme & Foire");
                    selectedFragment = new ProgrammeFragment();
                    // replace without addToBackStack: switching between bottom items adds no back
                    // stack entries; Back is handled in onBackPressed instead.
                    MainActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment, retournerFragmentTag(R.id.programme)).commit();
                    break;
                case R.id.restaurant:
                    MainActivity.this.setTitle("Restaurateurs et stands");
                    selectedFragment = new RestaurateursFragment();
                    MainActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment, retournerFragmentTag(R.id.restaurant)).commit();
                    break;
                case R.id.billeterie:
                    MainActivity.this.setTitle("Billeterie");
                    selectedFragment = new BilleterieFragment();
                    MainActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment, retournerFragmentTag(R.id.billeterie)).commit();
                    break;
                case R.id.media:
                    MainActivity.this.setTitle("Média");
                    selectedFragment = new MediaFragment();
                    MainActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment, retournerFragmentTag(R.id.media)).commit();
                    break;
            }
            // Returning true lets the bar show the chosen item as selected.
            return  true;
        }
    };

    @Override
    public void onBackPressed()
    {

        // The fragment currently in the container decides what Back does.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (f instanceof ProgrammeFragment) {

            // Selecting news through the bar view runs navListener, which clears the back stack
            // and shows a new news fragment.
            MainActivity.setItem(MainActivity.this,R.id.actualite);

        }else if (f instanceof RestaurateursFragment) {

            MainActivity.setItem(MainActivity.this,R.id.actualite);

        }else if (f instanceof BilleterieFragment) {

            MainActivity.setItem(MainActivity.this,R.id.actualite);

        }else if (f instanceof MediaFragment) {

            MainActivity.setItem(MainActivity.this,R.id.actualite);

        }else if(f instanceof ProfilFragment){

            // The profile sits on the back stack, and selecting news pops it along with any other
            // entries.
            MainActivity.setItem(MainActivity.this,R.id.actualite);


        }else if(f instanceof EditProfilFragment){

            // From the profile editor, Back shows a new profile fragment without a back stack
            // entry and without changing the title.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ProfilFragment()).commit();

        }else {
            // This reaches news, notifications and an empty container. For notifications the
            // default pops its back stack entry; for news with nothing stacked it leaves the
            // activity.
            super.onBackPressed();
        }
    }

    /**
     * Opens the profile or the notifications when its menu item is selected.
     * @param item The menu item that was selected.
     *
     * @return boolean Always true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.profil){

            // Only the profile sets a title; opening the notifications keeps whatever title was
            // shown before.
            MainActivity.this.setTitle("Profil");


            Fragment selectedFragment=new ProfilFragment();
            // The entry is unnamed, which is why the news case pops with a null name and
            // POP_BACK_STACK_INCLUSIVE to clear all such entries.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment).addToBackStack(null).commit();
            menuSelected=R.id.profil;

        }else if(item.getItemId() == R.id.notifications){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new NotificationFragment()).addToBackStack(null).commit();

        }
        return true;
    }

    /**
     * Works for any activity whose layout holds R.id.bottom_navigation; selecting by id fires that
     * bar's item-selected listener, as if tapped.
     */
    public static void setItem(Activity currentActivity, int item)
    {
        BottomNavigationView bottomView = currentActivity.findViewById(R.id.bottom_navigation);
        bottomView.setSelectedItemId(item);

    }



    /**
     * Retourner le tag associé au le fragmentId
     * @param selectedFragmentId
     * @return String
     */
    private String retournerFragmentTag(int selectedFragmentId)
    {
        // Maps each bottom item id to its fragment tag; any other id, such as the profile, gives
        // an empty string.
        if(selectedFragmentId == R.id.actualite)
        {
            return  "actualite";
        }
        if(selectedFragmentId == R.id.programme)
        {
            return "programme";
        }
        if(selectedFragmentId == R.id.restaurant)
        {
            return "restaurateur";
        }
        if(selectedFragmentId == R.id.billeterie)
        {
            return "billeterie";
        }
        if(selectedFragmentId == R.id.media)
        {
            return "media";
        }
        return "";
    }

}
