/*
 * Wraps the Vault economy for player balances through static helpers that share one economy handle
 * taken from the main plugin. Each public method first throws if that handle is missing. It then
 * opens an account for the player when none exists, and only then deposits, withdraws or reads the
 * balance.
 */
package com.telrivia.binggreapi.utils;

import com.telrivia.binggreapi.TelriviaPlugin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;

public class EconomyManager {

    /**
     * Fetched once when the class initializes, so the plugin must have set up its economy before
     * this class is first touched; a null here makes every public call throw.
     */
    private static final Economy economy = TelriviaPlugin.getEconomy();

    public static void addMoney(OfflinePlayer player, double amount) {
        checkEconomy();
        checkAccount(player);
        //금액 설정
        economy.depositPlayer(player, amount);
    }

    public static void removeMoney(OfflinePlayer player, double amount) {
        checkEconomy();
        checkAccount(player);
        //금액 설정
        economy.withdrawPlayer(player, amount);
    }

    public static double getMoney(OfflinePlayer player) {
        checkEconomy();
        checkAccount(player);
        //금액 리턴
        return economy.getBalance(player);
    }

    /**
     * True when the balance is at least the amount.
     */
    public static boolean hasMoney(OfflinePlayer player, double amount) {
        checkEconomy();
        checkAccount(player);
        return getMoney(player) >= amount;
    }

    private static void checkEconomy() {
        if (economy == null) {
            throw new NullPointerException("Vault 플러그인이 존재하지 않습니다.");
        }
    }

    private static void checkAccount(OfflinePlayer player) {
        if (!economy.hasAccount(player)) {
            economy.createPlayerAccount(player);
        }
    }


}
