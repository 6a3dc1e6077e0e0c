"""Rewrites an AAR's res/ into a form that Debian's aapt (aapt1) reads: aapt2-only tags become their aapt1
equivalents (<id> as <item type="id">, <macro> values put in place of @macro/ references, forward @id/
references as @+id/, fraction dimens as items), android: attrs in a styleable lose the format they may not redeclare and are kept
once, and what this framework-res (API 29) lacks is dropped: -v30 and later folders and the listed attrs."""
import os, re, sys, shutil

src, dst, unknown_attrs = sys.argv[1], sys.argv[2], set(sys.argv[3].split(',')) if len(sys.argv) > 3 else set()
shutil.rmtree(dst, ignore_errors=True)
macros = {}
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml') and os.path.basename(root).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()

def dedupe_styleables(text):
    def fix(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith('/>'):
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix, text, flags=re.S)

def too_new(folder):
    return any(q.startswith('v') and q[1:].isdigit() and int(q[1:]) > 29 for q in folder.split('-')[1:])

for root, _, files in os.walk(src):
    rel = os.path.relpath(root, src)
    if too_new(os.path.basename(root)):
        continue
    os.makedirs(os.path.join(dst, rel), exist_ok=True)
    for f in files:
        s, d = os.path.join(root, f), os.path.join(dst, rel, f)
        if not f.endswith('.xml'):
            shutil.copy(s, d)
            continue
        text = open(s, encoding='utf-8').read()
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        for attr in unknown_attrs:
            text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
            text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', text)
            text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', text)
        if os.path.basename(root).startswith('values'):
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = dedupe_styleables(text)
        else:
            text = text.replace('"@id/', '"@+id/')
        open(d, 'w', encoding='utf-8').write(text)
