// Replacement for Cicerone's Router: each call becomes navigation commands for the navigator.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

public class Router {

    final CommandBuffer commandBuffer = new CommandBuffer();

    /** Opens the screen over the current one; back returns to the current one. */
    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        commandBuffer.executeCommands(new Forward(screenKey, data));
    }

    /** Puts the screen in place of the current one. */
    public void replaceScreen(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void replaceScreen(String screenKey, Object data) {
        commandBuffer.executeCommands(new Replace(screenKey, data));
    }

    /** Clears every screen and makes this one the root. */
    public void newRootScreen(String screenKey) {
        newRootScreen(screenKey, null);
    }

    public void newRootScreen(String screenKey, Object data) {
        commandBuffer.executeCommands(new BackTo(null), new Replace(screenKey, data));
    }

    /** Goes back to the root screen and opens this one over it. */
    public void newScreenChain(String screenKey) {
        newScreenChain(screenKey, null);
    }

    public void newScreenChain(String screenKey, Object data) {
        commandBuffer.executeCommands(new BackTo(null), new Forward(screenKey, data));
    }

    /** Leaves the current screen. */
    public void exit() {
        commandBuffer.executeCommands(new Back());
    }

    public void showSystemMessage(String message) {
        commandBuffer.executeCommands(new SystemMessage(message));
    }
}
