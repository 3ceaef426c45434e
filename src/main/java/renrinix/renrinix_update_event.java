package renrinix;

/** Names the logger that renrinix_members_report's report errors are written under. */
public class renrinix_update_event {
}
