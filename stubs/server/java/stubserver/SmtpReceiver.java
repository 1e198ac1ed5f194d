// Stand-in SMTP receiver: a stand-in for the mail server the app's MailSender talks to, used by
// the tests (JDK only). It accepts every message and keeps it for the test to read. Not part of
// the app.
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A minimal SMTP server on 127.0.0.1. {@code new SmtpReceiver().start()} listens on a free port
 * ({@link #port()}); every message that reaches DATA is kept in {@link #messages()}. Any AUTH is
 * accepted. No TLS.
 */
public final class SmtpReceiver {

    /** One received message: envelope sender, recipients and the raw DATA text. */
    public static final class Message {
        public final String from;
        public final List<String> to;
        public final String data;

        Message(String from, List<String> to, String data) {
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }

    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    public synchronized SmtpReceiver start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "smtp-receiver");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public synchronized int port() {
        return server.getLocalPort();
    }

    public List<Message> messages() {
        return messages;
    }

    public synchronized void stop() throws IOException {
        if (server != null) {
            server.close();
            server = null;
        }
    }

    private void acceptLoop() {
        ServerSocket s = server;
        while (!s.isClosed()) {
            try {
                Socket c = s.accept();
                Thread t = new Thread(() -> session(c), "smtp-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void session(Socket c) {
        try (Socket sock = c) {
            BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = sock.getOutputStream();
            send(out, "220 localhost stand-in SMTP");
            String from = null;
            List<String> to = new ArrayList<>();
            String line;
            while ((line = in.readLine()) != null) {
                String cmd = line.toUpperCase();
                if (cmd.startsWith("EHLO")) {
                    send(out, "250-localhost\r\n250-AUTH PLAIN LOGIN\r\n250 8BITMIME");
                } else if (cmd.startsWith("HELO")) {
                    send(out, "250 localhost");
                } else if (cmd.startsWith("AUTH LOGIN")) {
                    String[] parts = line.split(" ");
                    if (parts.length < 3) {
                        send(out, "334 VXNlcm5hbWU6");
                        in.readLine();
                    }
                    send(out, "334 UGFzc3dvcmQ6");
                    in.readLine();
                    send(out, "235 2.7.0 Authentication successful");
                } else if (cmd.startsWith("AUTH")) {
                    if (line.trim().split(" ").length < 3) {
                        send(out, "334 ");
                        in.readLine();
                    }
                    send(out, "235 2.7.0 Authentication successful");
                } else if (cmd.startsWith("MAIL FROM:")) {
                    from = address(line.substring(10));
                    to = new ArrayList<>();
                    send(out, "250 OK");
                } else if (cmd.startsWith("RCPT TO:")) {
                    // RCPT TO is accepted here before any MAIL FROM, which an RFC 5321 server
                    // refuses with 503.
                    to.add(address(line.substring(8)));
                    send(out, "250 OK");
                } else if (cmd.startsWith("DATA")) {
                    send(out, "354 End data with <CR><LF>.<CR><LF>");
                    StringBuilder data = new StringBuilder();
                    String d;
                    while ((d = in.readLine()) != null && !d.equals(".")) {
                        data.append(d.startsWith("..") ? d.substring(1) : d).append("\r\n");
                    }
                    // The message is kept even with no MAIL FROM (from stays null) or no
                    // recipients, and from and to are not cleared afterwards; a standard SMTP
                    // server rejects DATA out of sequence with 503 and starts a new transaction
                    // after each message.
                    messages.add(new Message(from, to, data.toString()));
                    send(out, "250 OK queued");
                } else if (cmd.startsWith("QUIT")) {
                    send(out, "221 Bye");
                    return;
                } else if (cmd.startsWith("RSET")) {
                    from = null;
                    to = new ArrayList<>();
                    send(out, "250 OK");
                } else {
                    // Unrecognized commands get 250 here, where an SMTP server following RFC 5321
                    // replies 500.
                    send(out, "250 OK");
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String address(String s) {
        s = s.trim();
        int a = s.indexOf('<');
        int b = s.indexOf('>');
        return a >= 0 && b > a ? s.substring(a + 1, b) : s;
    }

    private static void send(OutputStream out, String text) throws IOException {
        out.write((text + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
