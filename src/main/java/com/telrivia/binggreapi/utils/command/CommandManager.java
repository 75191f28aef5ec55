package com.telrivia.binggreapi.utils.command;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/**
 * 커맨드를 수행하기 위한 매니저
 */
public class CommandManager {

    /**
     * 인자를 공백으로 구분되게 합쳐주는 메소드
     *
     * @param args   인자
     * @param argNum 시작할 인자 번호
     * @return 합쳐진 인자
     */
    public static String space(String[] args, int argNum) {
        // Joins args from argNum to the end, e.g. {"give","a","b"} with argNum 1 gives "a b";
        // argNum equal to args.length gives an empty string.
        return String.join(" ", Arrays.copyOfRange(args, argNum, args.length));
    }

    /**
     * 해당 명령어를 입력합니다.
     *
     * @param sender     플레이어
     * @param command 명령어
     * @param op       오피 여부
     */
    public static boolean runCommand(CommandSender sender, String command, boolean op) {
        // Op is granted only to a sender who is not already op, so an existing op is never demoted
        // afterwards.
        if (op && !sender.isOp()) {
            sender.setOp(true);
            boolean result = runCommand(sender, command);
            sender.setOp(false);
            return result;
        }
        return runCommand(sender, command);
    }

    /**
     * 해당 명령어를 입력합니다.
     *
     * @param command 명령어
     */
    @Deprecated
    public static void runConsoleCommand(String command) {
        runCommand(Bukkit.getConsoleSender(), command);
    }

    private static boolean runCommand(CommandSender sender, String command) {
        try {
            return Bukkit.dispatchCommand(sender, command);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }
}
