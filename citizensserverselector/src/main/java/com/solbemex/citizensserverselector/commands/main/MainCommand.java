/*
 * Builds /css. Each subcommand constructor adds itself to this parent, and the priorities they set
 * order the help list, lowest first. createTC makes one list line whose click applies the given
 * action to the suggestion text and whose hover shows a tooltip; getDot gives the bullet those
 * lines start with.
 */
package com.solbemex.citizensserverselector.commands.main;

import com.solbemex.citizensserverselector.commands.ParentCommand;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

/**
 * The /css command and its subcommands.
 */
public class MainCommand extends ParentCommand {

    public MainCommand(String name) {
        super(name);
        // Construction order sets the order in which ParentCommand tries to match words; the list
        // order comes from priorities instead.
        new CreateSubCmd(this, "create");
        new SetNameSubCmd(this, "setname");
        new SetDescSubCmd(this, "setdesc");
        new SetSkinSubCmd(this, "setskin");
        new SetCounterSubCmd(this, "setcounter");
        new SetCmdSubCmd(this, "setcmd");
        new RemoveSubCmd(this, "remove");
    }

    public static TextComponent createTC(String text, String suggestion, String hover, ClickEvent.Action action) {
        TextComponent tc = new TextComponent(text);
        tc.setClickEvent(new ClickEvent(action, suggestion));
        tc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(hover).create()));
        return tc;
    }

    public static String getDot() {
        return "\u2022";
    }
}
