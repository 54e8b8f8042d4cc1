package ro.torlavia.robsta.torlavia;

/**
 * Empty class, referenced only as a class literal in TorlaviaNou.
 */
public class DisplayMessageActivity {
}
