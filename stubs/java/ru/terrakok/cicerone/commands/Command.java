// Replacement for Cicerone's navigation command type (commands: Forward, Replace, Back, BackTo,
// SystemMessage).
package ru.terrakok.cicerone.commands;

public interface Command {
}
