/*
 * Exception raised when no view type matches an adapter position.
 */
package com.elnotec.android.presentation.ui.exceptions

class InvalidViewTypeException(position: Int) :
        Exception("View type not found for $position")
