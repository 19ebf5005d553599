package de.taldeno.example;

import de.taldeno.config.ConfigEntries;
import de.taldeno.config.NeedConfig;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Example: declares the configuration entries it needs and lists every entry found at run time.
 *
 */
public class Server {

    @NeedConfig(name = "server.port", description = "port to listen on", suggestValue = {"8080", "8443"})
    private int port;

    @NeedConfig(name = "server.host", description = "address to bind")
    private String host;

    @NeedConfig(name = "server.port", description = "printed at start")
    void printStart() {
    }

    /**
     * Prints each entry with its use-ins and suggested values
     *
     * @param pArgs not used
     */
    public static void main(final String[] pArgs) {
        for (final ConfigEntries lEntries : ServiceLoader.load(ConfigEntries.class)) {
            for (final ConfigEntries.Entry lEntry : lEntries.getEntry()) {
                System.out.println(lEntry.getName());
                for (final Map.Entry<String, String> lUseIn : lEntry.getUseIn().entrySet()) {
                    System.out.println("  used in " + lUseIn.getKey() + ": " + lUseIn.getValue());
                }
                for (final String lValue : lEntry.getSuggestValue()) {
                    System.out.println("  suggested " + lValue);
                }
            }
        }
    }
}
