/*
 * Checks that the domain module's R class matches the app's resources. A known string must resolve
 * to its text, and every id in each R nested class except styleable must resolve to an app
 * resource of the same type and name.
 */
package com.elnotec.android.domain

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DomainRTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun celsiusResolvesToTheAppText() {
        assertEquals("Celsius", resources.getString(R.string.celsius))
    }

    @Test
    fun everyDomainIdResolvesToTheAppResourceOfTheSameTypeAndName() {
        // styleable holds int arrays and attribute indexes, not resource ids, so getInt over it
        // would not yield ids.
        for (type in R::class.java.declaredClasses.filter { it.simpleName != "styleable" }) {
            for (field in type.declaredFields) {
                val id = field.getInt(null)
                assertEquals("${type.simpleName}.${field.name}", type.simpleName, resources.getResourceTypeName(id))
                // Resource names may contain dots where R field names hold underscores, so the
                // entry name is converted before comparing.
                assertEquals("${type.simpleName}.${field.name}", field.name, resources.getResourceEntryName(id).replace('.', '_'))
            }
        }
    }
}
