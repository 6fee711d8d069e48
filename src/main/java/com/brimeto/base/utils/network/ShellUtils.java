/*
 * Runs shell commands in one sh or su process and returns its exit code with the collected output.
 * Every execCmd overload ends in the String[] version. Overloads without isNeedResultMsg pass
 * true, and a List argument becomes an array, with null kept as null.
 */
package com.brimeto.base.utils.network;

import com.brimeto.utils.CloseUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ShellUtils {

    /**
     * Construction always throws, so the class is used only through its static methods.
     */
    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static CommandResult execCmd(final String command, final boolean isRooted) {
        return execCmd(new String[] { command }, isRooted, true);
    }


    public static CommandResult execCmd(final List<String> commands, final boolean isRooted) {
        return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRooted, true);
    }

    public static CommandResult execCmd(final String[] commands, final boolean isRooted) {
        return execCmd(commands, isRooted, true);
    }

    public static CommandResult execCmd(final String command, final boolean isRooted, final boolean isNeedResultMsg) {
        return execCmd(new String[] { command }, isRooted, isNeedResultMsg);
    }

    public static CommandResult execCmd(final List<String> commands, final boolean isRooted, final boolean isNeedResultMsg) {
        return execCmd(commands == null ? null : commands.toArray(new String[] {}), isRooted, isNeedResultMsg);
    }

    /**
     * Commands are written one per line to a single shell and followed by exit, so they share that
     * shell's state, such as its working directory. A null or empty array returns result -1 with
     * both messages null, before any process starts.
     */
    public static CommandResult execCmd(final String[] commands, final boolean isRooted, final boolean isNeedResultMsg) {
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec(isRooted ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped. An array holding only nulls still starts the shell and
                // sends exit.
                if (command == null) continue;
                // Commands are encoded in the platform default charset, while the output below is
                // decoded as UTF-8.
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            os.writeBytes("exit\n");
            os.flush();
            // With isNeedResultMsg false, both messages stay null in the result.
            if (isNeedResultMsg) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
                // Lines are appended without separators, so output lines "a" and "b" give "ab".
                // All of stdout is read before stderr.
                String line;
                while ((line = successResult.readLine()) != null) successMsg.append(line);
                while ((line = errorResult.readLine()) != null) errorMsg.append(line);
            }
            // Waited for only after the output is read, so a shell whose output fills the pipe
            // is not left blocked.
            result = process.waitFor();
        } catch (Exception e) {
            // An exception leaves result at -1, and the messages keep whatever output had been
            // read so far.
            e.printStackTrace();
        } finally {
            // The streams and the process are released whether or not the run succeeded.
            CloseUtils.closeIO(os, successResult, errorResult);
            if (process != null) process.destroy();
        }
        return new CommandResult(
                result,
                successMsg == null ? null : successMsg.toString(),
                errorMsg == null ? null : errorMsg.toString()
        );
    }

    /**
     * Holds the shell's exit code, or -1 when the shell did not run or failed, plus its stdout and
     * stderr text, each null when not collected.
     */
    public static class CommandResult {

        public int    result;
        public String errorMsg;
        public String successMsg;
        /**
         * Takes successMsg before errorMsg, the reverse of the field order.
         */
        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }
}
