/*
 * A single step run on an ad click, chosen by ClickCommandFactory.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

/**
 * What an ad click does before the click goes on.
 */
public interface ClickCommand {
    void execute();
}
