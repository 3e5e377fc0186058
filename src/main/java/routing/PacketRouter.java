/*
 * Routes incoming byte chunks to one of two frame parsers that both deliver to the same listener.
 * The default parser is SyncFrameParser when the model reports isBl, and SevenByteParser
 * otherwise.
 */
package routing;

import app.framing.FourByteParser;
import app.framing.FrameParser;
import app.framing.SevenByteParser;
import app.framing.SyncFrameParser;

import com.zhiyun.protocol.constants.Model;

public class PacketRouter {
    private FrameParser defaultParser;
    private FrameParser alternateParser;

    public PacketRouter(Model model, FrameParser.FrameListener sink) {
        this.defaultParser = model.isBl() ? new SyncFrameParser() : new SevenByteParser();

        this.alternateParser = new FourByteParser();
        this.defaultParser.setSink(sink);
        this.alternateParser.setSink(sink);
    }

    /**
     * When alt is true the chunk goes to the FourByteParser; otherwise it goes to the model-chosen
     * default parser.
     */
    public void send(boolean alt, byte[] data) {
        FrameParser parser = alt ? alternateParser : defaultParser;
        parser.feed(data);
    }
}
