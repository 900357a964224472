/*
 * Exception raised when no view holder exists for a view type.
 */
package com.elnotec.android.presentation.ui.exceptions

class InvalidViewHolderException(viewType: Int) :
        Exception("View holder not found for view type: $viewType")
