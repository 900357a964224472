// Replacement for Cicerone's NavigatorHolder: the activity sets its navigator while it is resumed.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
