// Part of the Cicerone replacement: go back to the screen with this key, or to the root for null.
package ru.terrakok.cicerone.commands;

public class BackTo implements Command {

    private final String screenKey;

    public BackTo(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
