/*
 * Declares an empty class with no state, so only its type distinguishes instances.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

class Adapter7DaysTitleData
