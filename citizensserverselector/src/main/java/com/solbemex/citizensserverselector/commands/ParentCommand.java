package com.solbemex.citizensserverselector.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

/**
 * A command whose first word picks a subcommand. Anything else shows the subcommand list.
 */
public class ParentCommand extends BukkitCommand {

    private final List<SubCommand> subCommands = new ArrayList<>();

    public ParentCommand(String name) {
        super(name);
    }

    public void addSubCommand(SubCommand subCommand) {
        subCommands.add(subCommand);
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§9Error: §7Only players can use this command.");
            return true;
        }
        Player p = (Player) sender;
        for (SubCommand subCommand : subCommands) {
            // A subcommand returns false when the player may not use it; the list is shown then.
            if (args.length > 0 && subCommand.getSubCommandName().equalsIgnoreCase(args[0])
                    && subCommand.execute(Arrays.copyOfRange(args, 1, args.length), p)) {
                return true;
            }
        }
        subCommands.sort(Comparator.comparingInt(SubCommand::getPriority));
        for (SubCommand subCommand : subCommands) {
            if (subCommand.isShownInList()) p.spigot().sendMessage(subCommand.getDisplayInfo());
        }
        return true;
    }
}
