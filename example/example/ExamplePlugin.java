// Example caller plugin, not shipped in the jar: shows how another plugin puts the API to work.
package example;

import com.telrivia.binggreapi.command.BetterCommand;
import com.telrivia.binggreapi.command.CommandArgument;
import com.telrivia.binggreapi.utils.EconomyManager;
import com.telrivia.binggreapi.utils.NumberUtil;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adds one command, /money, when the plugin is enabled; PluginTest loads this class and drives the
 * command through Bukkit.dispatchCommand.
 */
public class ExamplePlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        // register(this) hooks the command to this plugin; PluginTest later reaches it as
        // Bukkit.getPluginCommand("money") for tab completion.
        new MoneyCommand().register(this);
    }

    static class MoneyCommand extends BetterCommand {

        @Override
        public String getCommand() {
            return "money";
        }

        @Override
        public boolean isSingleCommand() {
            // false makes /money choose one of the arguments below by its first word; PluginTest
            // shows a bare /money, or an unknown word, answering with one usage line per argument
            // the sender may use.
            return false;
        }

        @Override
        public List<CommandArgument> getArguments() {
            return List.of(new AddArgument(), new OnlineArgument());
        }

        /**
         * "/money add 1500": a player adds to his own balance.
         */
        class AddArgument implements CommandArgument {

            @Override
            public boolean execute(CommandSender sender, Command command, String label, String[] args) {
                // args[0] is "add", so the amount is args[1]; because length() is 2, a bare
                // "/money add" gets the usage line "/money add <amount>" and never reaches this
                // line.
                double amount = toDouble(args[1]);
                // Negative input lands here as well as text: PluginTest expects "Not an amount:
                // -5".
                if (amount == NumberUtil.PARSE_ERROR) {
                    sender.sendMessage("Not an amount: " + args[1]);
                    return false;
                }
                // The cast holds because onlyPlayer() is true, and PluginTest shows a console
                // sender getting the player-only reply instead.
                EconomyManager.addMoney((Player) sender, amount);
                // The balance is read back after adding and printed with commas, so 1500 on a new
                // account prints "Balance: 1,500".
                sender.sendMessage("Balance: " + NumberUtil.applyComma(EconomyManager.getMoney((Player) sender)));
                return true;
            }

            @Override
            public String getArg() {
                return "add";
            }

            @Override
            public int length() {
                // Counts the subcommand word too: "add" plus the amount.
                return 2;
            }

            @Override
            public String getDescription() {
                return "<amount>";
            }

            @Override
            public String getPermission() {
                return "example.money.add";
            }

            @Override
            public boolean onlyPlayer() {
                return true;
            }
        }

        /**
         * "/money online": the names of the players online.
         */
        class OnlineArgument implements CommandArgument {

            @Override
            public boolean execute(CommandSender sender, Command command, String label, String[] args) {
                // PluginTest shows a player who has quit left out of this list.
                sender.sendMessage("Online: " + getOnlinePlayerNames());
                return true;
            }

            @Override
            public String getArg() {
                return "online";
            }

            @Override
            public int length() {
                return 1;
            }

            @Override
            public String getDescription() {
                // Empty, so the usage line is "/money online " with a trailing space, which is the
                // text PluginTest expects.
                return "";
            }

            @Override
            public String getPermission() {
                return "example.money.online";
            }

            @Override
            public boolean onlyPlayer() {
                // The console may run this one.
                return false;
            }
        }
    }
}
