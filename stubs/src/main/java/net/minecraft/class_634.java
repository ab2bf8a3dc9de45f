// Stand-in for Minecraft's client network handler: the online players, and the commands sent to the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_634 {
    private final Collection<class_640> players;
    public final List<String> sent = new ArrayList<>();

    public class_634(Collection<class_640> players) { this.players = players; }

    public Collection<class_640> method_2880() { return players; }

    public boolean method_45731(String command) { return sent.add(command); }
}
