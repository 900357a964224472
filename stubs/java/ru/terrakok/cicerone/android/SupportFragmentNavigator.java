// Replacement for Cicerone's SupportFragmentNavigator: applies the router's commands to a support
// FragmentManager, one fragment per screen in one container. Forward adds to the back stack under
// the screen key; Replace swaps the current screen (keeping it in the back stack if the current
// one was there); Back pops, or calls exit() on the last screen; BackTo(null) pops every screen.
package ru.terrakok.cicerone.android;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

public abstract class SupportFragmentNavigator implements Navigator {

    private final FragmentManager fragmentManager;
    private final int containerId;

    public SupportFragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        // Earlier commits must have landed so that the back stack count is current.
        fragmentManager.executePendingTransactions();
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    private void applyCommand(Command command) {
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            show(command, createFragment(forward.getScreenKey(), forward.getTransitionData()), forward.getScreenKey());
        } else if (command instanceof Replace) {
            Replace replace = (Replace) command;
            Fragment fragment = createFragment(replace.getScreenKey(), replace.getTransitionData());
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
                show(command, fragment, replace.getScreenKey());
            } else {
                show(command, fragment, null);
            }
        } else if (command instanceof Back) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                exit();
            }
        } else if (command instanceof BackTo) {
            String screenKey = ((BackTo) command).getScreenKey();
            if (screenKey == null) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fragmentManager.popBackStackImmediate(screenKey, 0);
            }
        } else if (command instanceof SystemMessage) {
            showSystemMessage(((SystemMessage) command).getMessage());
        }
    }

    /** Puts the fragment in the container; a non-null back stack name adds the change to the back stack. */
    private void show(Command command, Fragment fragment, String backStackName) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
        transaction.replace(containerId, fragment);
        if (backStackName != null) transaction.addToBackStack(backStackName);
        transaction.commit();
    }

    protected void setupFragmentTransactionAnimation(Command command, Fragment currentFragment, Fragment nextFragment,
                                                     FragmentTransaction fragmentTransaction) {
    }

    protected abstract Fragment createFragment(String screenKey, Object data);

    protected abstract void showSystemMessage(String message);

    protected abstract void exit();
}
