// Part of the Cicerone replacement: leave the current screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
