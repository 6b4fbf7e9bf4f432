/*
 * Captures a key and a value up front. When handed a callback, it passes the pair and that
 * callback to MraidPresenterImpl.b for kind 0, or to RegistryXmlParser.c for any other kind.
 */
package app.ads.callbacks;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class XmlParserConsumer implements Consumer
{
    public final String key;
    public final String value;
    public final int kind;

    public XmlParserConsumer(String key, String value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects the argument to be a BiConsumer, and every other kind a Consumer.
        switch (kind)
        {
            case 0:
            MraidPresenterImpl.b (key, value, (BiConsumer) obj);
            return;
            default:
            RegistryXmlParser.c (key, value, (Consumer) obj);
            return;
        }
    }
}
