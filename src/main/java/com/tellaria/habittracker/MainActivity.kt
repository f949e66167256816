/*
 * Inflates the main layout and makes the content toolbar the action bar. It then connects both the
 * action bar and the bottom navigation to the NavHostFragment's controller.
 */
package com.tellaria.habittracker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.databinding.MainBinding

/**
 * The main screen: the action bar, the screens of the navigation graph and the bottom navigation
 * between Tasks, Habits, Statistics and Settings.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainBinding.bind(layoutInflater.inflate(R.layout.main, null))
        setContentView(binding.root)
        setSupportActionBar(binding.content.toolbar)
        // The host fragment comes from the inflated layout, so this lookup must come after
        // setContentView.
        navController = (supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment)
            .navController
        // Building the configuration from the bottom menu makes each of its destinations top
        // level, so none of them shows an Up arrow.
        NavigationUI.setupActionBarWithNavController(
            this, navController, AppBarConfiguration.Builder(binding.bottomNavigation.menu).build())
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
    }

    /**
     * Up first goes back in the navigation graph and falls back to the default handling when there
     * is nothing to pop.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()
}
