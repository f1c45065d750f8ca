/*
 * Pairs a template format string with the parser for packets it matches, and counts hits so
 * EventParser can reorder templates by use. Equality and hash depend only on the format string.
 * Ordering puts formats without any 'x' ahead of those with one, then sorts by hits from most to
 * fewest.
 */
package br.com.zenlalin.protocols.bosch.parser;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringEscapeUtils;

class Template implements Comparable<Template> {

    private final String templateFormat;
    private final Parser parser;
    /**
     * Atomic because parse increments it while the optimizer thread reads and resets it.
     */
    private final AtomicInteger hits = new AtomicInteger();

    private Template(String templateFormat, Parser parser) {
        this.templateFormat = templateFormat;
        this.parser = parser;
    }

    static Template of(String templateFormat, Parser parser) {
        return new Template(templateFormat, parser);
    }

    void incrementHits() {
        hits.incrementAndGet();
    }

    void resetHits() {
        hits.set(0);
    }

    String getTemplateFormat() {
        return templateFormat;
    }

    Parser getParser() {
        return parser;
    }

    @Override
    public int hashCode() {
        return templateFormat.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Template && Objects.equals(templateFormat, ((Template) obj).templateFormat);
    }

    @Override
    public String toString() {
        return StringEscapeUtils.escapeJava(templateFormat);
    }

    @Override
    public int compareTo(Template t2) {

        // modelos especificos tem prioridade.
        int e1 = Math.min(1, this.templateFormat.indexOf('x'));
        // Each side becomes -1 without an 'x', 0 with one at index 0, and 1 otherwise.
        int e2 = Math.min(1, t2.templateFormat.indexOf('x'));

        // se algum idx for diferente de -1 e outro for -1
        if ((e1 == -1) ^ (e2 == -1)) {
            // For example, this has no 'x' (-1) and t2 has one at index 5 (1): the result is -2,
            // so this sorts first.
            return e1 - e2;
        }

        // Higher hits first: with 3 hits here and 10 in t2, the result is 7, so this sorts after
        // t2.
        return t2.hits.get() - hits.get();
    }
}
